/*
 * Builds the SharedData message nested in UniversalRequest: app and SDK start times, developer
 * consent, PII, a session token and a timestamps message, each written through copyOnWrite onto
 * the builder's working instance.
 */
package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

public final class SharedDataBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

  // The switch-map argument only selects this constructor; it is not used.
  public SharedDataBuilder(UniversalRequestSwitchMap switchMap) {
    this();
  }

  public final void setAppStartTime(Timestamp value) {
    // The copy step keeps the default instance and previously built messages untouched by this
    // write.
    copyOnWrite();
    ((UniversalRequestOuterClass$UniversalRequest.SharedData) instance).setAppStartTime(value);
  }

  public final void setDeveloperConsent(DeveloperConsentOuterClass$DeveloperConsent value) {
    copyOnWrite();
    ((UniversalRequestOuterClass$UniversalRequest.SharedData) instance).setDeveloperConsent(value);
  }

  public final void setPii(PiiOuterClass$Pii value) {
    copyOnWrite();
    ((UniversalRequestOuterClass$UniversalRequest.SharedData) instance).setPii(value);
  }

  /**
   * Both start times use protobuf's Timestamp type, seconds plus nanos since the Unix epoch, not a
   * long of milliseconds.
   */
  public final void setSdkStartTime(Timestamp value) {
    copyOnWrite();
    ((UniversalRequestOuterClass$UniversalRequest.SharedData) instance).setSdkStartTime(value);
  }

  public final void setSessionToken(ByteString value) {
    copyOnWrite();
    ((UniversalRequestOuterClass$UniversalRequest.SharedData) instance).setSessionToken(value);
  }

  public final void setTimestamps3(TimestampsOuterClass$Timestamps value) {
    copyOnWrite();
    ((UniversalRequestOuterClass$UniversalRequest.SharedData) instance).setTimestamps(value);
  }

  private SharedDataBuilder() {
    // The working instance starts as SharedData's default, so unset fields read as defaults.
    super(UniversalRequestOuterClass$UniversalRequest.SharedData.DEFAULT_INSTANCE);
  }
}
