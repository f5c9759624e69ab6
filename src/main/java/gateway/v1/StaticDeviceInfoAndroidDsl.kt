package gateway.v1

/**
 * DSL wrapper around a [StaticDeviceInfoAndroidBuilder].
 */
public class StaticDeviceInfoAndroidDsl private constructor(private val value: StaticDeviceInfoAndroidBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
