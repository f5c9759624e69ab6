/*
 * Finishes a successful banner waterfall load on a background executor and then schedules the show
 * step. If the view is already destroyed it does nothing. Otherwise it posts a task to the UI
 * executor and blocks until that task counts down the latch or ten seconds pass. It then fills the
 * view's SessionInfo with revenue, line-item and configuration data, records the line item,
 * network and usage type on the view, and submits a BannerShowRunnable to the view's executor. The
 * request, configuration, callback, tracker, start time, retry count and placement are passed
 * through unchanged from BannerWaterfallListener.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.gameinfo.GameInfoImpl;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.banner.MediationBannerAd;
import com.unity3d.mediation.tracking.RequestTracker;
import com.unity3d.mediation.tracking.TrackingManager;
import com.unity3d.mediation.unityadsadapter.UnityBannerAdapter;
import com.unity3d.mediation.unityadsadapter.unity.UnityBannerViewHolder;
import com.unity3d.mediation.waterfallservice.WaterfallRequest;
import com.unity3d.mediation.waterfallservice.WaterfallResult;
import com.unity3d.services.banners.BannerView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class BannerLoadRunnable implements Runnable {
    public final BannerWaterfallListener listener;
    public final MediationBannerAd adapter;
    public final WaterfallResult waterfallResult;
    public final Sdk.ConfigurationResponse configuration;
    public final WaterfallRequest waterfallRequest;
    /**
     * callback, tracker, placementId, startTimeMillis and retryCount are only carried through to
     * the show step.
     */
    public final AdObjectData callback;
    public final RequestTracker tracker;
    public final String placementId;
    public final long startTimeMillis;
    public final int retryCount;

    @Override
    public final void run() {
        BannerAdView bannerAdView = listener.bannerAdView;
        // The destroyed flag is checked once, at the start. A destroy that happens during the wait
        // below does not stop the rest of this method.
        if (!bannerAdView.destroyed.get()) {
            // Run the adapter step on the UI thread and wait up to ten seconds for it.
            CountDownLatch latch = new CountDownLatch(1);
            UiExecutor uiExecutor = bannerAdView.uiExecutor;
            com.google.firebase.perf.session.d uiTask = new com.google.firebase.perf.session.d(8, listener, adapter, latch);
            ((MainThreadExecutor) uiExecutor).post(uiTask);
            try {
                // The result of the wait is ignored. After a timeout or an interrupt, the method
                // still fills the session and schedules the show step, whether or not the UI task
                // has finished.
                latch.await(10L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, but execution continues below.
                Thread.currentThread().interrupt();
            }
            SessionInfo sessionInfo = bannerAdView.sessionInfo;
            WaterfallResult result = this.waterfallResult;
            sessionInfo.currency = result.currency;
            long revenueMicros = result.revenueMicros;
            // Floating-point division by 1E06 converts micros to units, so 250000 micros becomes
            // 0.25.
            sessionInfo.revenue = revenueMicros / 1E06;
            sessionInfo.revenueMicros = revenueMicros;
            AdNetwork adNetwork = result.adNetwork;
            sessionInfo.adSourceName = TrackingManager.adSourceName(adNetwork);
            String lineItemId = sessionInfo.lineItemId = result.lineItemId;
            sessionInfo.lineItemName = result.lineItemName;
            sessionInfo.lineItemType = result.lineItemType.name();
            // The adapter must be the Unity banner adapter. Any other MediationBannerAd
            // implementation fails this cast with ClassCastException.
            UnityBannerAdapter unityAdapter = (UnityBannerAdapter) adapter;
            sessionInfo.adSourceInstance = unityAdapter.adSourceInstance;
            sessionInfo.adUnitId = bannerAdView.getAdUnitId();
            sessionInfo.appVersion = ((GameInfoImpl) bannerAdView.gameInfo).appVersion;
            sessionInfo.isoCountryCode = configuration.getIsoCountryCode();
            // Ad unit format ordinal: 0 rewarded, 1 interstitial, 2 banner.
            int ordinal = configuration.getAdUnit().getAdUnitFormat().ordinal();
            // Any ordinal above 2 gives "UNKNOWN".
            sessionInfo.adUnitFormat = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? "UNKNOWN" : "BANNER" : "INTERSTITIAL" : "REWARDED";
            sessionInfo.adUnitName = configuration.getAdUnit().getAdUnitName();
            sessionInfo.instanceId = configuration.getInstanceId();
            sessionInfo.revenueAccuracy = result.revenueAccuracy.name();
            // The view's line item comes from the same variable written to the session, so the
            // view and the session agree.
            bannerAdView.lineItemId.set(lineItemId);
            bannerAdView.adNetwork.set(adNetwork);
            bannerAdView.usageType.set(result.usageType);
            // BannerShowParams bundles the view with the request context. Its fields are then read
            // back out one by one to build the show task.
            BannerShowParams showParams = new BannerShowParams(bannerAdView, waterfallRequest, configuration, callback, tracker, startTimeMillis, retryCount, placementId);
            // The BannerView for the show step is taken from the adapter's holder, which is cast
            // to the Unity holder type.
            BannerView bannerView = ((UnityBannerViewHolder) unityAdapter.bannerHolder).bannerView;
            ExecutorService executor = showParams.bannerAdView.executor;
            WaterfallRequest showRequest = showParams.waterfallRequest;
            Sdk.ConfigurationResponse showConfiguration = showParams.configuration;
            AdObjectData showCallback = showParams.callback;
            RequestTracker showTracker = showParams.tracker;
            long showStartTimeMillis = showParams.startTimeMillis;
            int showRetryCount = showParams.retryCount;
            String showPlacementId = showParams.placementId;
            // The show step is queued on the view's executor as a separate task instead of running
            // inline.
            executor.submit(new BannerShowRunnable(showParams, bannerView, showRequest, showConfiguration, showCallback, showTracker, showStartTimeMillis, showRetryCount, showPlacementId));
        }
    }

    public BannerLoadRunnable(BannerWaterfallListener listener, MediationBannerAd adapter, WaterfallResult waterfallResult, Sdk.ConfigurationResponse configuration, WaterfallRequest waterfallRequest, AdObjectData callback, RequestTracker tracker, String placementId, long startTimeMillis, int retryCount) {
        this.listener = listener;
        this.adapter = adapter;
        this.waterfallResult = waterfallResult;
        this.configuration = configuration;
        this.waterfallRequest = waterfallRequest;
        this.callback = callback;
        this.tracker = tracker;
        this.placementId = placementId;
        this.startTimeMillis = startTimeMillis;
        this.retryCount = retryCount;
    }
}
