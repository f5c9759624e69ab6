/*
 * Per-item load waiter that WaterfallLoadTask passes to an adapter and then waits on. On failure
 * it logs, releases the waiting thread through the latch, and reports an adapter load error with
 * the item's placement, network, start time and tracking parameters.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;
import com.unity3d.mediation.tracking.EventParameters;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;

public final class LineItemLoadCallback extends LoadWaiter {
    public final EventParameters trackingInfo;
    public final WaterfallLoader loader;
    public final LineItemConfig lineItem;
    /**
     * Holds the ad unit id, which is passed as the placement argument in error reports.
     */
    public final String placement;
    /**
     * Elapsed-realtime milliseconds when this item's load began, reported as the start of the
     * error.
     */
    public final long loadStartTime;
    public final String requestId;
    public final AdUnitFormat trackingEvent;

    public LineItemLoadCallback(WaterfallLoader loader, long timeoutMillis, String requestId, AdUnitFormat trackingEvent,
                                LineItemConfig lineItem, String placement, long loadStartTime, EventParameters trackingInfo) {
        super(timeoutMillis);
        this.loader = loader;
        this.requestId = requestId;
        this.trackingEvent = trackingEvent;
        this.lineItem = lineItem;
        this.placement = placement;
        this.loadStartTime = loadStartTime;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public final void onLoadFailed(AdapterError error, String message) {
        MediationLogger.info(error + ": " + message);
        // Counting down before reporting frees the waiting loop right away. When this is called
        // again for a timeout, the count is already zero and the countdown does nothing.
        loadLatch.countDown();
        ((DiagnosticEventReporter) this.loader.tracker).trackAdapterLoadError(this.requestId, this.trackingEvent, this.lineItem.placementId, this.placement, this.lineItem.adapterType, error, message, this.loadStartTime, this.trackingInfo);
    }
}
