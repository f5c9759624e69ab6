package gateway.v1

/**
 * DSL wrapper around a [DeveloperConsentBuilder].
 */
public class DeveloperConsentDsl private constructor(private val value: DeveloperConsentBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
