package gateway.v1

/**
 * DSL wrapper around a [RequestPolicyBuilder].
 */
public class RequestPolicyDsl private constructor(private val value: RequestPolicyBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
