/*
 * Builds an OperativeEventRequest message from the default instance, with one setter per field
 * that first detaches the working instance via copyOnWrite and then forwards the value. Nested
 * messages such as campaign state, session counters and static and dynamic device info are passed
 * in whole, while identifiers and tokens travel as ByteString and sid as a String.
 */
package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OperativeEventRequestBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

  // The switch-map argument only selects this constructor; it is not used.
  public OperativeEventRequestBuilder(OperativeEventSwitchMap switchMap) {
    this();
  }

  public final void setAdditionalData(ByteString value) {
    // Skipping copyOnWrite would let this write reach the default instance or a message that build
    // has already handed out.
    copyOnWrite();
    ((OperativeEventRequestOuterClass$OperativeEventRequest) instance).setAdditionalData(value);
  }

  public final void setCampaignState4(CampaignStateOuterClass$CampaignState value) {
    copyOnWrite();
    ((OperativeEventRequestOuterClass$OperativeEventRequest) instance).setCampaignState(value);
  }

  public final void setDynamicDeviceInfo5(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
    copyOnWrite();
    ((OperativeEventRequestOuterClass$OperativeEventRequest) instance).setDynamicDeviceInfo(value);
  }

  public final void setEventId(ByteString value) {
    copyOnWrite();
    ((OperativeEventRequestOuterClass$OperativeEventRequest) instance).setEventId(value);
  }

  public final void setEventType3(OperativeEventType value) {
    copyOnWrite();
    ((OperativeEventRequestOuterClass$OperativeEventRequest) instance).setEventType(value);
  }

  public final void setImpressionOpportunityId4(ByteString value) {
    // Impression opportunity id, event id, tracking token and additional data all share the
    // ByteString type, so passing one in place of another compiles without complaint; keep the
    // arguments matched to their setters.
    copyOnWrite();
    ((OperativeEventRequestOuterClass$OperativeEventRequest) instance).setImpressionOpportunityId(value);
  }

  public final void setSessionCounters4(SessionCountersOuterClass$SessionCounters value) {
    copyOnWrite();
    ((OperativeEventRequestOuterClass$OperativeEventRequest) instance).setSessionCounters(value);
  }

  public final void setSid(String value) {
    copyOnWrite();
    ((OperativeEventRequestOuterClass$OperativeEventRequest) instance).setSid(value);
  }

  public final void setStaticDeviceInfo5(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
    copyOnWrite();
    ((OperativeEventRequestOuterClass$OperativeEventRequest) instance).setStaticDeviceInfo(value);
  }

  public final void setTrackingToken(ByteString value) {
    copyOnWrite();
    ((OperativeEventRequestOuterClass$OperativeEventRequest) instance).setTrackingToken(value);
  }

  private OperativeEventRequestBuilder() {
    // A new builder therefore begins with every field at its default value.
    super(OperativeEventRequestOuterClass$OperativeEventRequest.DEFAULT_INSTANCE);
  }
}
