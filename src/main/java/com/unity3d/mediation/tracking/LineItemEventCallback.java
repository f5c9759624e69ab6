/*
 * Receives the result of sending one line item event and logs it. Non-success responses and send
 * failures are forwarded to the tracking manager's diagnostic reporting, with the ad unit id and
 * the source's instance id. Each received response is closed.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;

import okhttp3.Response;

public final class LineItemEventCallback implements TrackingCallback {

    public final TrackingManager tracking;

    /**
     * TrackingManager passes the source's instance id here, so it matches the id later re-read
     * from source. It is used only in log text.
     */
    public final String instanceId;

    public final String adUnitId;

    public final String adNetworkId;

    public final LineItemAction action;

    public final InstanceIdSource source;

    public final String endpoint;


    public LineItemEventCallback(
            TrackingManager tracking,
            String instanceId,
            String adUnitId,
            String adNetworkId,
            LineItemAction action,
            InstanceIdSource source,
            String endpoint) {
        this.tracking = tracking;
        this.instanceId = instanceId;
        this.adUnitId = adUnitId;
        this.adNetworkId = adNetworkId;
        this.action = action;
        this.source = source;
        this.endpoint = endpoint;
    }

    @Override
    public final void onSuccess(Response response) {
        MediationLogger.debug("Line Item Tracking Event: " + instanceId + " adUnitId: " + adUnitId + " adNetworkId: " + adNetworkId + " eventType: " + action.name());

        if (!response.isSuccessful()) {
            // The reported waterfall id is re-read from the source, which must be a
            // ConfigurationWrapper or this cast throws.
            TrackingManager.reportResponse(tracking, adUnitId, ((ConfigurationWrapper) source).instanceId(), endpoint, response);
        }
        response.close();
    }

    @Override
    public final void onError(Exception exception) {
        MediationLogger.debug("Failed to send Line Item Tracking Event: " + instanceId + " adUnitId: " + adUnitId + " adNetworkId: " + adNetworkId + " eventType: " + action.name());
        // reportFailure records a send failure with status 0 and the exception text.
        TrackingManager.reportFailure(tracking, adUnitId, ((ConfigurationWrapper) source).instanceId(), endpoint, exception);
    }
}
