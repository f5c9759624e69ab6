package gateway.v1

/**
 * DSL wrapper around a [SessionCountersBuilder].
 */
public class SessionCountersDsl private constructor(private val value: SessionCountersBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
