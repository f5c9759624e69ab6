package gateway.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for InitializationResponse; it has no setters of its own.
 */
public final class InitializationResponseBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

  // The switch-map argument only selects this constructor; it is not used.
  public InitializationResponseBuilder(InitializationResponseSwitchMap switchMap) {
    this();
  }

  /**
   * Starts from the default instance.
   */
  private InitializationResponseBuilder() {
    super(InitializationResponseOuterClass$InitializationResponse.DEFAULT_INSTANCE);
  }
}
