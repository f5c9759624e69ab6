package gateway.v1

/**
 * DSL wrapper around an [AdResponseBuilder].
 */
public class AdResponseDsl private constructor(private val value: AdResponseBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
