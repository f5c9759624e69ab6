package gateway.v1

/**
 * DSL wrapper around a [TimestampsBuilder].
 */
public class TimestampsDsl private constructor(private val value: TimestampsBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
