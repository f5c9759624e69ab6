/*
 * Receives the outcome of sending one waterfall event and logs it. Non-success responses and send
 * failures go to the tracking manager's diagnostic reporting. Each received response is closed.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventType;

import okhttp3.Response;

public final class WaterfallEventCallback implements TrackingCallback {

    public final TrackingManager tracking;

    /**
     * TrackingManager sets this to the source's instance id. It is used only in log messages,
     * while reports read the id from source again.
     */
    public final String instanceId;

    public final String adUnitId;

    public final WaterfallEventType eventType;

    public final InstanceIdSource source;

    public final String endpoint;

    public WaterfallEventCallback(
            TrackingManager tracking,
            String instanceId,
            String adUnitId,
            WaterfallEventType eventType,
            InstanceIdSource source,
            String endpoint) {
        this.tracking = tracking;
        this.instanceId = instanceId;
        this.adUnitId = adUnitId;
        this.eventType = eventType;
        this.source = source;
        this.endpoint = endpoint;
    }

    @Override
    public final void onSuccess(Response response) {
        MediationLogger.debug("Waterfall Tracking Event: " + instanceId + " adUnitId: " + adUnitId + " eventType: " + eventType.name());

        if (!response.isSuccessful()) {
            // Requires source to be a ConfigurationWrapper. A 404 reply, for example, is reported
            // as code 404 with its status message.
            TrackingManager.reportResponse(tracking, adUnitId, ((ConfigurationWrapper) source).instanceId(), endpoint, response);
        }
        // The response is closed whether or not an error was reported.
        response.close();
    }

    @Override
    public final void onError(Exception exception) {
        MediationLogger.debug("Failed to send Waterfall Tracking Event: " + instanceId + " adUnitId: " + adUnitId + " eventType: " + eventType.name());
        TrackingManager.reportFailure(tracking, adUnitId, ((ConfigurationWrapper) source).instanceId(), endpoint, exception);
    }
}
