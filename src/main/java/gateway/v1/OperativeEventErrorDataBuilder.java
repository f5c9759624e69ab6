/*
 * Builds an OperativeEventErrorData message, setting its error type and message text on a private
 * working copy of the message.
 */
package gateway.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class OperativeEventErrorDataBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

  // The switch-map argument only selects this constructor; it is not used.
  public OperativeEventErrorDataBuilder(OperativeEventSwitchMap switchMap) {
    this();
  }

  public final void setErrorType(OperativeEventErrorType value) {
    // copyOnWrite must come first, or the write would alter the shared default instance or a
    // message already built from this builder.
    copyOnWrite();
    ((OperativeEventRequestOuterClass$OperativeEventErrorData) instance).setErrorType(value);
  }

  public final void setMessage(String value) {
    copyOnWrite();
    ((OperativeEventRequestOuterClass$OperativeEventErrorData) instance).setMessage(value);
  }

  private OperativeEventErrorDataBuilder() {
    super(OperativeEventRequestOuterClass$OperativeEventErrorData.DEFAULT_INSTANCE);
  }
}
