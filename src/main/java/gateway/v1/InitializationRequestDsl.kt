package gateway.v1

/**
 * DSL wrapper around an [InitializationRequestBuilder].
 */
public class InitializationRequestDsl private constructor(private val value: InitializationRequestBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
