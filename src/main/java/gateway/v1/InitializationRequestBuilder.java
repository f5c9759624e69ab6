/*
 * Builds an InitializationRequest message field by field; each setter first calls copyOnWrite and
 * then forwards the value to the matching setter of the working instance. Setters return void, so
 * calls cannot be chained, and the builder starts from the message's default instance, so unset
 * fields keep their defaults.
 */
package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public final class InitializationRequestBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

  // The switch-map argument only selects this constructor; it is not used.
  public InitializationRequestBuilder(InitializationRequestSwitchMap switchMap) {
    this();
  }

  public final void setAnalyticsUserId(String value) {
    // Without this call the write would land on an instance shared with the default message or
    // with a message already returned by build.
    copyOnWrite();
    ((InitializationRequestOuterClass$InitializationRequest) instance).setAnalyticsUserId(value);
  }

  public final void setAuid(ByteString value) {
    // Auid, cache, privacy and session id take ByteString bytes rather than strings, so callers
    // holding text must convert it to bytes before calling these setters.
    copyOnWrite();
    ((InitializationRequestOuterClass$InitializationRequest) instance).setAuid(value);
  }

  public final void setCache(ByteString value) {
    copyOnWrite();
    ((InitializationRequestOuterClass$InitializationRequest) instance).setCache(value);
  }

  public final void setClientInfo(ClientInfoOuterClass$ClientInfo value) {
    copyOnWrite();
    ((InitializationRequestOuterClass$InitializationRequest) instance).setClientInfo(value);
  }

  public final void setDeviceInfo(InitializationRequestOuterClass$InitializationDeviceInfo value) {
    copyOnWrite();
    ((InitializationRequestOuterClass$InitializationRequest) instance).setDeviceInfo(value);
  }

  public final void setIdfi(String value) {
    copyOnWrite();
    ((InitializationRequestOuterClass$InitializationRequest) instance).setIdfi(value);
  }

  public final void setIsFirstInit(boolean value) {
    copyOnWrite();
    ((InitializationRequestOuterClass$InitializationRequest) instance).setIsFirstInit(value);
  }

  public final void setLegacyFlowUserConsent(String value) {
    copyOnWrite();
    ((InitializationRequestOuterClass$InitializationRequest) instance).setLegacyFlowUserConsent(value);
  }

  public final void setPrivacy(ByteString value) {
    copyOnWrite();
    ((InitializationRequestOuterClass$InitializationRequest) instance).setPrivacy(value);
  }

  public final void setSessionId(ByteString value) {
    copyOnWrite();
    ((InitializationRequestOuterClass$InitializationRequest) instance).setSessionId(value);
  }

  private InitializationRequestBuilder() {
    // Starting from the default instance means a fresh builder holds no set fields until a setter
    // runs.
    super(InitializationRequestOuterClass$InitializationRequest.DEFAULT_INSTANCE);
  }
}
