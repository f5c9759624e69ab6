package gateway.v1

/**
 * DSL wrapper around a [ClientInfoBuilder].
 */
public class ClientInfoDsl private constructor(private val value: ClientInfoBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
