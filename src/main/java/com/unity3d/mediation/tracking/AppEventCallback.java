/*
 * Handles the result of sending an initialization event. Non-success responses and send failures
 * go to the tracking manager's diagnostic reporting, and received responses are closed.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.tracking.v2.proto.InitializationEventType;

import okhttp3.Response;

public final class AppEventCallback implements TrackingCallback {

    public final TrackingManager tracking;

    /**
     * Holds the game id passed by sendInitializationEvent and is used only in log messages.
     */
    public final String appId;

    public final InitializationEventType eventType;

    public final String endpoint;

    public AppEventCallback(
            TrackingManager tracking,
            String appId,
            InitializationEventType eventType,
            String endpoint) {
        this.tracking = tracking;
        this.appId = appId;
        this.eventType = eventType;
        this.endpoint = endpoint;
    }

    @Override
    public final void onSuccess(Response response) {
        MediationLogger.debug("App Tracking Event with appId: " + appId + ", eventType: " + eventType.name());

        if (!response.isSuccessful()) {
            // Both the ad unit and waterfall id slots get NIL_UUID because an initialization event
            // belongs to no ad unit. A 500 reply, for example, is reported with code 500 and its
            // status message.
            TrackingManager.reportResponse(tracking, TrackingManager.NIL_UUID, TrackingManager.NIL_UUID, endpoint, response);
        }
        response.close();
    }

    @Override
    public final void onError(Exception exception) {
        MediationLogger.debug("Failed to send App Tracking Event with appId: " + appId + ", eventType: " + eventType.name());
        TrackingManager.reportFailure(tracking, TrackingManager.NIL_UUID, TrackingManager.NIL_UUID, endpoint, exception);
    }
}
