package gateway.v1

/**
 * DSL wrapper around a [PiiBuilder].
 */
public class ElementDsl private constructor(private val value: PiiBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
