package gateway.v1

/**
 * DSL wrapper around a [ValueBuilder].
 */
public class ValueDsl private constructor(private val value: ValueBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
