package gateway.v1

/**
 * DSL wrapper around a [UniversalRequestBuilder].
 */
public class UniversalRequestDsl private constructor(private val value: UniversalRequestBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
