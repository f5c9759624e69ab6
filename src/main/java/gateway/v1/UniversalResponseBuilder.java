/*
 * Builds a UniversalResponse message, with one setter that stores an error message on a private
 * working copy.
 */
package gateway.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class UniversalResponseBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

  // The switch-map argument only selects this constructor; it is not used.
  public UniversalResponseBuilder(UniversalResponseSwitchMap switchMap) {
    this();
  }

  public final void setError(ErrorOuterClass$Error value) {
    // copyOnWrite precedes the write so it does not touch the default instance or earlier built
    // messages.
    copyOnWrite();
    ((UniversalResponseOuterClass$UniversalResponse) instance).setError(value);
  }

  private UniversalResponseBuilder() {
    super(UniversalResponseOuterClass$UniversalResponse.DEFAULT_INSTANCE);
  }
}
