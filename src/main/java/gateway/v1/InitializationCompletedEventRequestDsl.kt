package gateway.v1

/**
 * DSL wrapper around an [InitializationCompletedEventRequestBuilder].
 */
public class InitializationCompletedEventRequestDsl private constructor(private val value: InitializationCompletedEventRequestBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
