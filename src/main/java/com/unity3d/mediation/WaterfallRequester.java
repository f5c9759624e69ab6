/*
 * Starts a waterfall load for one ad request and returns at once. requestWaterfall first records
 * an ad-requested waterfall event. It then wraps the caller's callback and the request data in a
 * WaterfallAdListener. Last, it submits a WaterfallLoadTask to the service's executor, built from
 * the ad object data and the instance id of the tracking configuration.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.EventTrackerImpl;
import com.unity3d.mediation.tracking.TrackingConfiguration;
import com.unity3d.mediation.tracking.TrackingConfigurationImpl;
import com.unity3d.mediation.tracking.TrackingListener;
import com.unity3d.mediation.tracking.v2.proto.WaterfallAction;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.waterfallservice.WaterfallLoadTask;
import com.unity3d.mediation.waterfallservice.WaterfallService;
import com.unity3d.mediation.waterfallservice.WaterfallLoader;

public final class WaterfallRequester implements WaterfallRequestService
{

    public final TrackingListener tracker;

    public final EventTracker eventSink;

    public final WaterfallService waterfallService;

    public WaterfallRequester( TrackingListener tracker, EventTracker eventSink, WaterfallService waterfallService)
    {
        this.tracker = tracker;
        this.eventSink = eventSink;
        this.waterfallService = waterfallService;
    }

    public final void requestWaterfall(Waterfall waterfallData,
                          final WaterfallCallback callback,
                          AdObjectData adObjectData,
                          TrackingConfiguration tracking,
                          String instantiationId,
                          long mediationRequestCreationTime,
                          int configIndex)
    {
        ((EventTrackerImpl) eventSink).sendWaterfallEvent(WaterfallAction.WATERFALL_ACTION_AD_REQUESTED,
            tracking, adObjectData.adUnitId, instantiationId, configIndex);

        // A new listener is built on each call, so concurrent requests each keep their own
        // callback, ids, config index and creation time.
        WaterfallAdListener loadHandler = new WaterfallAdListener(this, tracking, adObjectData,
            instantiationId, configIndex, mediationRequestCreationTime, callback);

        // tracking must be a TrackingConfigurationImpl; its instanceId becomes the configuration
        // id given to the load task.
        final String configurationId = ((TrackingConfigurationImpl) tracking).instanceId();

        // the waterfall is loaded on the service's executor
        WaterfallLoader service = (WaterfallLoader) waterfallService;
        // This method returns before loading finishes, and results come back through loadHandler.
        // Submission needs a WaterfallLoader, because its executor is used directly.
        service.executor.submit(new WaterfallLoadTask(service, loadHandler, adObjectData.adapterFactory,
            waterfallData, configurationId, adObjectData.adUnitId, adObjectData.trackingAdUnitFormat,
            adObjectData.eventExtras));
    }

}
