/*
 * Serializes one tracking event and hands it to the transport. TrackingManager gives it to the
 * retry manager. When invoked with a callback, it builds the protobuf message from the stored
 * builder according to eventKind and sends the bytes to the endpoint together with that callback.
 */
package com.unity3d.mediation.tracking;

import com.google.protobuf.t4;
import com.unity3d.mediation.tracking.v2.proto.AdUnitEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.InitializationEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.LineItemEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$AdUnitEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$InitializationEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$LineItemEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$WaterfallEvent;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventSendAction implements Function1<TrackingCallback, Unit> {

    // Kind of event held by the builder: 0 waterfall, 1 initialization, 2 line item, anything else ad unit
    public final int eventKind;

    public final TrackingManager tracking;

    /**
     * Must be the builder type that matches eventKind, or the cast in invoke throws
     * ClassCastException.
     */
    public final t4 builder;

    public final String endpoint;

    public EventSendAction(TrackingManager tracking, t4 builder, String endpoint, int eventKind) {
        this.eventKind = eventKind;
        this.tracking = tracking;
        this.builder = builder;
        this.endpoint = endpoint;
    }

    @Override
    public final Unit invoke(TrackingCallback trackingCallback) {
        byte[] pb;

        // The message is built anew on each call from the same builder. Repeated invocations
        // therefore send the same event id and timestamp that TrackingManager set earlier.
        switch (this.eventKind) {
            case 0 -> {
                TrackingEvents$WaterfallEvent event = (TrackingEvents$WaterfallEvent) ((WaterfallEventBuilder) this.builder).build();
                pb = event.toByteArray();
            }

            case 1 -> {
                TrackingEvents$InitializationEvent event = (TrackingEvents$InitializationEvent) ((InitializationEventBuilder) this.builder).build();
                pb = event.toByteArray();
            }

            case 2 -> {
                TrackingEvents$LineItemEvent event = (TrackingEvents$LineItemEvent) ((LineItemEventBuilder) this.builder).build();
                pb = event.toByteArray();
            }

            // Covers kind 3, which sendAdUnitEvent passes, and any other value not matched above.
            default -> {
                TrackingEvents$AdUnitEvent event = (TrackingEvents$AdUnitEvent) ((AdUnitEventBuilder) this.builder).build();
                pb = event.toByteArray();
            }
        }

        ((TrackingServiceImpl) tracking.transport).send(pb, endpoint, trackingCallback);
        // The outcome reaches the caller only through the callback given to the transport; the
        // returned Unit carries no result.
        return Unit.INSTANCE;
    }
}
