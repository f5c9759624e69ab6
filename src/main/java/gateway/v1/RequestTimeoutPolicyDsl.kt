package gateway.v1

/**
 * DSL wrapper around a [RequestTimeoutPolicyBuilder].
 */
public class RequestTimeoutPolicyDsl private constructor(private val value: RequestTimeoutPolicyBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
