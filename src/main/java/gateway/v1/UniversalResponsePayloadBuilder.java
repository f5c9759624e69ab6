package gateway.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for UniversalResponse.Payload; it has no setters of its own.
 */
public final class UniversalResponsePayloadBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

  // The switch-map argument only selects this constructor; it is not used.
  public UniversalResponsePayloadBuilder(UniversalResponseSwitchMap switchMap) {
    this();
  }

  /**
   * Starts from the Payload default instance.
   */
  private UniversalResponsePayloadBuilder() {
    super(UniversalResponseOuterClass$UniversalResponse.Payload.DEFAULT_INSTANCE);
  }
}
