package gateway.v1

/**
 * DSL wrapper around an [InitializationDeviceInfoBuilder].
 */
public class InitializationDeviceInfoDsl private constructor(private val value: InitializationDeviceInfoBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
