package gateway.v1

/**
 * DSL wrapper around an [AllowedPiiBuilder].
 */
public class AllowedPiiDsl private constructor(private val value: AllowedPiiBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
