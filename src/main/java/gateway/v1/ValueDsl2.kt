package gateway.v1

/**
 * DSL wrapper around a [Value2Builder].
 */
public class ValueDsl2 private constructor(private val value: Value2Builder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
