/*
 * Receives the outcome of sending one ad unit tracking event. A received response with a
 * non-success status, or a failed send, is passed to the tracking manager's diagnostic reporting.
 * Every received response is closed after use.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.tracking.v2.proto.AdUnitEventType;

import okhttp3.Response;

public final class AdUnitEventCallback implements TrackingCallback {

    public final TrackingManager tracking;

    public final String adUnitId;

    public final AdUnitEventType eventType;

    public final String endpoint;

    public AdUnitEventCallback(
            TrackingManager tracking,
            String adUnitId,
            AdUnitEventType eventType,
            String endpoint) {
        this.tracking = tracking;
        this.adUnitId = adUnitId;
        this.eventType = eventType;
        this.endpoint = endpoint;
    }

    @Override
    public final void onSuccess(Response response) {
        MediationLogger.debug("Ad Unit Tracking Event with adUnitId: " + adUnitId + ", eventType: " + eventType.name());

        // A response reaches this method for any HTTP status, so only non-success codes are
        // reported. NIL_UUID fills the waterfall id slot because the ad unit event carries no
        // waterfall id.
        if (!response.isSuccessful()) {
            TrackingManager.reportResponse(tracking, adUnitId, TrackingManager.NIL_UUID, endpoint, response);
        }
        response.close();
    }

    @Override
    public final void onError(Exception exception) {
        MediationLogger.debug("Failed to send Ad Unit Tracking Event with adUnitId: " + adUnitId + ", eventType: " + eventType.name());
        TrackingManager.reportFailure(tracking, adUnitId, TrackingManager.NIL_UUID, endpoint, exception);
    }
}
