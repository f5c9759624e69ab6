package gateway.v1

/**
 * DSL wrapper around a [RequestRetryPolicyBuilder].
 */
public class RequestRetryPolicyDsl private constructor(private val value: RequestRetryPolicyBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
