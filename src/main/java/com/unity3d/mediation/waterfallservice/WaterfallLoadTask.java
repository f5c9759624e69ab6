/*
 * Walks a waterfall's line items in order and asks each item's adapter for an ad, stopping at the
 * first item that loads. Each item gets a LineItemLoadCallback, and the loop waits on its latch
 * for up to the item's timeout. Skipped, missing, failed, timed-out and throwing items are
 * reported to the WaterfallAdListener and to diagnostics before the loop moves on. If no item
 * loads, the waterfall is reported as no fill; on success, the depth at which it loaded is
 * reported.
 */
package com.unity3d.mediation.waterfallservice;

import android.os.SystemClock;

import androidx.navigation.x1;

import com.unity3d.mediation.WaterfallAdListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;
import com.unity3d.mediation.tracking.EventParameters;
import com.unity3d.mediation.tracking.TrackingManager;
import com.unity3d.mediation.tracking.TrackingSession;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.tracking.v2.proto.EventType;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.tracking.v2.proto.WaterfallAction;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class WaterfallLoadTask implements Runnable {
    public final String adUnitId;
    public final WaterfallCallback callback;
    public final Waterfall waterfall;
    public final AdUnitFormat trackingAction;
    public final WaterfallLoader loader;
    public final AdapterFactory adapterFactory;
    public final String requestId;
    public final EventParameters trackingInfo;

    public WaterfallLoadTask(WaterfallLoader waterfallLoader, WaterfallAdListener waterfallAdListener, AdapterFactory adapterFactory,
                             Waterfall waterfall, String adUnitId, String requestId, AdUnitFormat trackingAction, EventParameters eventParameters) {
        this.loader = waterfallLoader;
        this.callback = waterfallAdListener;
        this.adapterFactory = adapterFactory;
        this.waterfall = waterfall;
        this.adUnitId = adUnitId;
        this.requestId = requestId;
        this.trackingAction = trackingAction;
        this.trackingInfo = eventParameters;
    }

    /**
     * Runs synchronously, so the calling thread can block for up to the sum of the items'
     * timeouts; for example, three items of 30000 ms that all time out hold it for about 90
     * seconds.
     */
    public final void run() {
        String message;
        WaterfallListener adapter;
        AdUnitFormat action = this.trackingAction;
        EventParameters eventParameters = this.trackingInfo;
        AdapterFactory factory = this.adapterFactory;
        // The callback must be a WaterfallAdListener, and loader.tracker a
        // DiagnosticEventReporter; otherwise a ClassCastException is thrown before any item is
        // tried.
        WaterfallAdListener callback = (WaterfallAdListener) this.callback;
        int numLineItems = waterfall.lineItems.size();
        DiagnosticEventReporter reporter = (DiagnosticEventReporter) loader.tracker;
        String waterfallId = waterfall.waterfallId;
        HashMap<String, String> propertyMap;
        propertyMap = new HashMap<>();
        propertyMap.put("WATERFALL_ID", waterfallId);
        HashMap<String, Integer> metricMap = new HashMap<>();
        metricMap.put("WATERFALL_TOTAL_LENGTH", numLineItems);
        // Sent before any item is tried, always with the full length, even if an early item loads.
        reporter.sendEvent(EventType.EVENT_TYPE_WATERFALL_TOTAL_DEPTH, requestId, adUnitId, propertyMap, metricMap);

        // Declared outside the loop because its final value picks the outcome: it equals
        // numLineItems when every item was tried, or it holds the index where break stopped the
        // loop.
        int i;

        for (i = 0; i < numLineItems; i++) {
            LineItemConfig lineItem = (LineItemConfig) waterfall.lineItems.get(i);
            try {
                // Taken for each item, so reported load times cover only that item.
                long startTime = SystemClock.elapsedRealtime();
                String placementId = lineItem.placementId;
                AdNetwork adapterType = lineItem.adapterType;
                long lineItemTimeoutMillis = lineItem.timeoutMillis;
                Enums.UsageType lineItemUsageType = lineItem.usageType;

                // We are sending this event regardless of if the adapter is found or not
                ((TrackingManager) callback.instantiationContext.eventTracker).sendLineItemEvent(placementId,
                        TrackingManager.toAdapterName(adapterType), LineItemAction.LINE_ITEM_ACTION_AD_REQUESTED, callback.tracker,
                        callback.adUnit.adUnitId, callback.sessionId, lineItem.usageType, callback.attempt);

                // if a negative lineItem timeout is passed log an error and continue the loop
                if (lineItemTimeoutMillis < 0) {
                    // A negative timeout is reported as a timeout error, and the adapter is never
                    // asked.
                    message = "Line item: " + placementId + " " + adapterType.name()
                            + " has been skipped because " + lineItemTimeoutMillis
                            + " is less than 0!";
                    reporter.trackAdapterLoadError(requestId, action, lineItem.placementId, adUnitId, lineItem.adapterType, AdapterError.WATERFALL_LOAD_TIMEOUT, message, startTime, eventParameters);
                    MediationLogger.logError(message, null);
                    callback.onAdRequestFailed(placementId, adapterType, lineItemUsageType);
                    continue;
                }

                // Null when the factory threw IllegalArgumentException for this network.
                adapter = loader.getAdapter(requestId, adUnitId, lineItem, factory);
                if (adapter == null) {
                    message = "No valid adapter for " + adapterType.name() + " was found!";
                    reporter.trackAdapterLoadError(requestId, action, lineItem.placementId, adUnitId, lineItem.adapterType, AdapterError.ADAPTER_NOT_FOUND, message, startTime, eventParameters);
                    MediationLogger.logError(message, null);
                    // Besides the load error, a not-found event names the factory's adapter class.
                    reporter.trackAdapterNotFound(factory.getAdapterClass(), requestId, adUnitId, adapterType);
                    callback.onAdRequestFailed(placementId, adapterType, lineItemUsageType);
                    continue;
                }

                // A fresh callback for each item keeps an earlier item's latch or result out of
                // this wait.
                LineItemLoadCallback lineItemLoadCallback = new LineItemLoadCallback(loader,
                        lineItem.timeoutMillis, requestId, action, lineItem, adUnitId, startTime, eventParameters);
                boolean loadSuccess;
                try {
                    ((com.google.firebase.remoteconfig.internal.k) adapter).a(lineItemLoadCallback, lineItem.extras);
                    // Returns false when the timeout passes before the latch is counted down; a
                    // timeout of 0 checks once without waiting.
                    loadSuccess = lineItemLoadCallback.loadLatch.await(lineItemLoadCallback.timeoutMillis, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    MediationLogger.logError("Waterfall service thread was interrupted: ", e);
                    // With the flag restored, each later await throws InterruptedException at
                    // once, so every remaining item is treated as timed out.
                    Thread.currentThread().interrupt();
                    loadSuccess = false;
                }
                // Timeout path: onLoadFailed is called here with a timeout error, so the countdown
                // and the error report happen even though the adapter never answered.
                if (!loadSuccess) {
                    callback.onAdRequestFailed(placementId, lineItem.adapterType, lineItemUsageType);
                    message = "Line item: " + lineItem.adapterType.name() + " with values " + lineItem.extras.toString() + " failed to load because of timeout.";
                    lineItemLoadCallback.onLoadFailed(AdapterError.WATERFALL_LOAD_TIMEOUT, message);
                } else if (lineItemLoadCallback.loaded) {
                    Object result = lineItemLoadCallback.result;
                    callback.onAdLoaded(result, lineItem.placementId, lineItem.adapterType, lineItem, lineItem.usageType);
                    break;
                } else {
                    // Latch released without loaded: the adapter reported failure, which the
                    // callback has already tracked, so only the listener is told here.
                    MediationLogger.info("Line item: " + lineItem.adapterType.name() + " with values " + lineItem.extras.toString() + " failed to load.");
                    callback.onAdRequestFailed(placementId, lineItem.adapterType, lineItemUsageType);
                }
            } catch (Exception e) {
                // An exception from one item fails only that item, and the loop goes on to the
                // next.
                callback.onAdRequestFailed(lineItem.placementId, lineItem.adapterType, lineItem.usageType);
                MediationLogger.logError(null, e);
            }
        }

        // No line item loaded: report the waterfall as failed
        if (i >= numLineItems) {
            // An empty waterfall also ends up here, because i starts at numLineItems = 0.
            LoadError error = LoadError.NO_FILL;
            ((TrackingManager) callback.instantiationContext.eventTracker).sendWaterfallEvent(WaterfallAction.WATERFALL_ACTION_AD_REQUEST_FAILED,
                    callback.tracker, callback.adUnit.adUnitId, callback.sessionId, callback.attempt);
            ((DiagnosticEventReporter) callback.instantiationContext.diagnostics).trackWaterfallLoadFailed(callback.adUnit.adUnitFormat,
                    callback.adUnit.adUnitId, ((TrackingSession) callback.tracker).getTrackingId(), error, callback.loadStartTime,
                    callback.adUnit.eventParameters);
            // The listener hears of the failure last, after both tracking events.
            callback.loadListener.onWaterfallLoadFailed(error);
            return;
        }

        HashMap loadedPropertyMap = x1.q("WATERFALL_ID", waterfallId);
        HashMap<String, Integer> loadedMetricMap = new HashMap<>();
        loadedMetricMap.put("WATERFALL_TOTAL_LENGTH", numLineItems);
        // Depth counts from one; with 4 items and the third loading, i is 2, so the length is 4
        // and the depth 3.
        loadedMetricMap.put("WATERFALL_LOADED_DEPTH", i + 1);
        reporter.sendEvent(EventType.EVENT_TYPE_WATERFALL_LOADED_DEPTH, requestId, adUnitId, loadedPropertyMap, loadedMetricMap);
    }
}
