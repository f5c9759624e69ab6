/*
 * Receives the waterfall outcome for one banner load request and holds that request's context: the
 * view, configuration, request, callback, tracker, placement, start time and retry count. On
 * success it queues a BannerLoadRunnable on the view's executor with all of this context. On
 * failure it passes the same context and the error to the view's failure handler.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.ad.banner.MediationBannerAd;
import com.unity3d.mediation.tracking.RequestTracker;
import com.unity3d.mediation.waterfallservice.WaterfallRequest;
import com.unity3d.mediation.waterfallservice.WaterfallResult;

public final class BannerWaterfallListener implements WaterfallLoadListener {
    public final BannerAdView bannerAdView;
    public final AdObjectData callback;
    public final Sdk.ConfigurationResponse configuration;
    public final String placementId;
    public final int retryCount;
    public final long startTimeMillis;
    public final RequestTracker tracker;
    public final WaterfallRequest waterfallRequest;

    public BannerWaterfallListener(BannerAdView bannerAdView, Sdk.ConfigurationResponse configuration, WaterfallRequest waterfallRequest, AdObjectData callback, RequestTracker tracker, String placementId, long startTimeMillis, int retryCount) {
        this.bannerAdView = bannerAdView;
        this.configuration = configuration;
        this.waterfallRequest = waterfallRequest;
        this.callback = callback;
        this.tracker = tracker;
        this.placementId = placementId;
        this.startTimeMillis = startTimeMillis;
        this.retryCount = retryCount;
    }

    @Override // com.unity3d.mediation.WaterfallLoadListener
    public final void onLoaded(Object obj, WaterfallResult result) {
        // The loaded object must be a MediationBannerAd. The remaining load work moves off the
        // delivering thread onto the view's executor.
        this.bannerAdView.executor.submit(new BannerLoadRunnable(this, (MediationBannerAd) obj, result, this.configuration, this.waterfallRequest, this.callback, this.tracker, this.placementId, this.startTimeMillis, this.retryCount));
    }

    @Override // com.unity3d.mediation.WaterfallLoadListener
    public final void onLoadFailed(LoadError loadError) {
        // The failure handler receives this request's start time and retry count along with the
        // error and the fixed reason text.
        bannerAdView.handleLoadFailure(waterfallRequest, configuration, callback, tracker, startTimeMillis, retryCount, loadError, "No line item filled!");
    }
}
