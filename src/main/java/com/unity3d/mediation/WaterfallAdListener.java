/*
 * Reports line-item outcomes of a waterfall load to tracking and diagnostics, then forwards
 * successful loads. onAdLoaded sends an AD_RECEIVED line-item event through the requester's event
 * sink and builds diagnostic tags and a load-time metric. It merges the ad unit's extra tags and
 * metrics, sends a loaded event chosen by the ad unit type, and then passes the ad object and line
 * item to the outer WaterfallLoadListener. onAdRequestFailed sends only an AD_REQUEST_FAILED
 * line-item event and does not notify the outer listener. The requester's eventSink must be a
 * TrackingManager, its tracker a DiagnosticEventReporter, and this listener's TrackingInfo an
 * AdUnitTrackingInfo, or the casts throw.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.AdUnitTrackingInfo;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.TrackingExtras;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.tracking.TrackingManager;
import com.unity3d.mediation.tracking.v2.proto.EventType;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.waterfallservice.LineItemConfig;
import com.unity3d.mediation.waterfallservice.WaterfallCallback;

import java.util.HashMap;

/**
 * An {@link WaterfallCallback} tracking time and notifying the outer {@link
 * WaterfallLoadListener} of the events.
 * @see WaterfallCallback
 * @see WaterfallLoadListener
 */
public final class WaterfallAdListener implements WaterfallCallback {
    public final WaterfallLoadListener callback;

    /**
     * The instantiation context in which this listener exists.
     */
    public final WaterfallRequester instantiationContext;

    public final TrackingInfo tracker;
    public final AdObjectData adUnit;

    public final String sessionId;

    /**
     * Attached to every line-item event this listener sends.
     */
    public final int attempt;
    /**
     * Source of the AD_UNIT_LOADED_TIME_MS metric in onAdLoaded.
     */
    public final long loadedTimeMillis;

    public WaterfallAdListener(final WaterfallRequester waterfallRequester,
            final TrackingInfo tracker, final AdObjectData adUnit, final String sessionId,
            final int attempt, final long loadedTimeMillis, final WaterfallLoadListener callback) {
        this.instantiationContext = waterfallRequester;
        this.tracker = tracker;
        this.adUnit = adUnit;
        this.sessionId = sessionId;
        this.attempt = attempt;
        this.loadedTimeMillis = loadedTimeMillis;
        this.callback = callback;
    }

    public void onAdLoaded(final Object adObject, final String placementId,
            final AdNetwork adNetwork, final LineItemConfig data,
            final Enums.UsageType usageType) {
        EventTracker trackingService = instantiationContext.eventSink;
        ((TrackingManager) trackingService).sendLineItemEvent(
                placementId,
                TrackingManager.toAdapterName(adNetwork),
                LineItemAction.LINE_ITEM_ACTION_AD_RECEIVED,
                tracker,
                adUnit.adUnitId,
                sessionId,
                usageType,
                attempt);

        String adUnitId = adUnit.adUnitId;
        String instanceId = ((AdUnitTrackingInfo) tracker).instanceId();
        DiagnosticEventReporter diagnosticService =
                (DiagnosticEventReporter) instantiationContext.tracker;
        HashMap<String, String> tags = new HashMap<>();
        // This tag comes from the line item's own usage type, not from the usageType argument used
        // for the line-item event above.
        tags.put("USAGE_TYPE", DiagnosticEventReporter.getUsageTypeName(data.usageType));
        tags.put("LINE_ITEM_ID", placementId);
        DiagnosticEventReporter.addAdNetworkInfo(tags, adNetwork);
        HashMap<String, Integer> metrics = new HashMap<>();
        // The (int) cast keeps only the low 32 bits of the converted value, so a result above
        // Integer.MAX_VALUE would wrap.
        metrics.put("AD_UNIT_LOADED_TIME_MS", (int) kotlinx.coroutines.n0.c(loadedTimeMillis));
        TrackingExtras extras = adUnit.trackingExtras;
        if (extras != null) {
            // Extras are merged last, so an extra with the same key, such as USAGE_TYPE, replaces
            // the value computed above.
            tags.putAll(extras.tags);
            metrics.putAll(extras.metrics);
        }
        // The event depends on the ad unit type: rewarded, interstitial or banner.
        int ordinal = adUnit.adUnitType.ordinal();
        // The mapping depends on the enum's declaration order; any ordinal other than 1, 2 or 3
        // sends no diagnostic event, but the outer callback still runs.
        if (ordinal == 1) {
            diagnosticService.sendEvent(EventType.EVENT_TYPE_REWARDED_ADUNIT_LOADED, adUnitId,
                    instanceId, tags, metrics);
        } else if (ordinal == 2) {
            diagnosticService.sendEvent(EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED, adUnitId,
                    instanceId, tags, metrics);
        } else if (ordinal == 3) {
            // Only the banner event gets screen information added to its tags and metrics.
            diagnosticService.addScreenInfo(tags, metrics);
            diagnosticService.sendEvent(EventType.EVENT_TYPE_BANNER_ADUNIT_LOADED, adUnitId,
                    instanceId, tags, metrics);
        }
        // The outer listener is notified only after both tracking calls have been made.
        callback.onAdLoaded(adObject, data);
    }

    public void onAdRequestFailed(final String placementId,
            final AdNetwork adNetwork, final Enums.UsageType usageType) {
        EventTracker trackingService = instantiationContext.eventSink;
        ((TrackingManager) trackingService).sendLineItemEvent(
                placementId,
                TrackingManager.toAdapterName(adNetwork),
                LineItemAction.LINE_ITEM_ACTION_AD_REQUEST_FAILED,
                tracker,
                adUnit.adUnitId,
                sessionId,
                usageType,
                attempt);
    }
}
