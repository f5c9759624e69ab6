package gateway.v1

/**
 * DSL wrapper around a [UniversalRequestPayloadBuilder].
 */
public class UniversalRequestPayloadDsl private constructor(private val _builder: UniversalRequestPayloadBuilder) {

    /**
     * Instance of [UniversalRequestOuterClass.UniversalRequest.Payload] built from this DSL.
     *
     * Calling this property multiple times results in separately built objects.
     */
    public val _build: UniversalRequestOuterClass.UniversalRequest.Payload
        get() = _builder.build()

  /**
   * Empty companion object, kept as an extension point for builder factories.
   */
  public companion object {}
}
