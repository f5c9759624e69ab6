package gateway.v1

/**
 * DSL wrapper around an [ErrorBuilder].
 */
public class ErrorDsl private constructor(private val value: ErrorBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
