package gateway.v1

/**
 * DSL wrapper around an [OperativeEventRequestBuilder].
 */
public class OperativeEventRequestDsl private constructor(private val value: OperativeEventRequestBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
