package gateway.v1

/**
 * DSL wrapper around an [AdDataRefreshRequestBuilder].
 */
public class AdDataRefreshRequestDsl private constructor(private val value: AdDataRefreshRequestBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
