package gateway.v1

/**
 * DSL wrapper around an [OperativeEventErrorDataBuilder].
 */
public class OperativeEventErrorDataDsl private constructor(private val value: OperativeEventErrorDataBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
