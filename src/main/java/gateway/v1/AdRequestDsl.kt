package gateway.v1

/**
 * DSL wrapper around an [AdRequestBuilder].
 */
public class AdRequestDsl private constructor(private val value: AdRequestBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
