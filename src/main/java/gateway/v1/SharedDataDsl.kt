package gateway.v1

/**
 * DSL wrapper around a [SharedDataBuilder].
 */
public class SharedDataDsl private constructor(private val value: SharedDataBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
