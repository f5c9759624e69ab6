package gateway.v1

/**
 * DSL wrapper around a [DeveloperConsentOptionBuilder].
 */
public class DeveloperConsentOptionDsl private constructor(private val value: DeveloperConsentOptionBuilder) {
  /**
   * Empty companion object, kept as an extension point.
   */
  public companion object {}
}
