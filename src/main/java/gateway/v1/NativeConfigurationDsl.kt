package gateway.v1

/**
 * DSL wrapper around a [NativeConfigurationBuilder].
 */
public class NativeConfigurationDsl private constructor(private val value: NativeConfigurationBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
