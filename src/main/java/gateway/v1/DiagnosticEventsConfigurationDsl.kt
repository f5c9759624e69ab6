package gateway.v1

/**
 * DSL wrapper around a [DiagnosticEventsConfigurationBuilder].
 */
public class DiagnosticEventsConfigurationDsl private constructor(private val value: DiagnosticEventsConfigurationBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
