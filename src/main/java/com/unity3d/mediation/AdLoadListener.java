/*
 * Handles the outcome of a waterfall load for the ad unit held by an AdUnitBase controller. On
 * success it copies revenue, line-item and configuration data into the controller's SessionInfo,
 * stores the loaded ad and its identifiers on the controller, sets the state to LOADED and posts
 * work built from the callback to the UI thread. On failure it sets the state to UNLOADED and
 * posts the error to the UI thread.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.google.android.exoplayer2.c4;
import com.unity3d.mediation.ad.AdLoadCallback;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.gameinfo.GameInfoImpl;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.ad.MediationAd;
import com.unity3d.mediation.tracking.TrackingManager;
import com.unity3d.mediation.waterfallservice.WaterfallResult;

public final class AdLoadListener implements WaterfallLoadListener {
    public final AdLoadCallback callback;
    public final Sdk.ConfigurationResponse config;
    public final AdUnitBase controller;

    public AdLoadListener(AdUnitBase controller, Sdk.ConfigurationResponse config, AdLoadCallback loadCallback) {
        this.controller = controller;
        this.config = config;
        this.callback = loadCallback;
    }

    @Override // com.unity3d.mediation.WaterfallLoadListener
    public final void onLoaded(Object obj, WaterfallResult result) {
        // The waterfall hands back an untyped object, so this cast requires the loaded ad to be a
        // MediationAd and throws ClassCastException otherwise.
        MediationAd ad = (MediationAd) obj;
        SessionInfo sessionInfo = controller.sessionInfo;
        sessionInfo.currency = result.currency;
        long revenueMicros = result.revenueMicros;
        // Revenue is kept both in micros and in whole units. Dividing by the double literal 1E06
        // forces floating-point division, so 1500000 micros becomes 1.5 rather than 1.
        sessionInfo.revenue = revenueMicros / 1E06;
        sessionInfo.revenueMicros = revenueMicros;
        sessionInfo.adSourceName = TrackingManager.adSourceName(result.adNetwork);
        sessionInfo.lineItemId = result.lineItemId;
        sessionInfo.lineItemName = result.lineItemName;
        sessionInfo.lineItemType = result.lineItemType.name();
        sessionInfo.adSourceInstance = ad.getAdSourceInstance();
        sessionInfo.adUnitId = controller.adUnitId;
        sessionInfo.appVersion = ((GameInfoImpl) controller.gameInfo).appVersion;
        sessionInfo.isoCountryCode = config.getIsoCountryCode();
        // Ad unit format ordinal: 0 rewarded, 1 interstitial, 2 banner.
        int ordinal = config.getAdUnit().getAdUnitFormat().ordinal();
        // Any ordinal above 2 falls through to "UNKNOWN".
        sessionInfo.adUnitFormat = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? "UNKNOWN" : "BANNER" : "INTERSTITIAL" : "REWARDED";
        sessionInfo.adUnitName = config.getAdUnit().getAdUnitName();
        sessionInfo.instanceId = config.getInstanceId();
        sessionInfo.revenueAccuracy = result.revenueAccuracy.name();
        // Impression reporting is re-read from this configuration on every successful load, so
        // each load can turn it on or off.
        controller.enableImpressionReporting = config.getEnableImpressionReporting();
        // The ad and its line item, network and usage type are set before the state turns LOADED.
        controller.loadedAd.set(ad);
        controller.lineItemId.set(result.lineItemId);
        controller.adNetwork.set(result.adNetwork);
        controller.usageType.set(result.usageType);
        this.controller.adStateMachine.setState(AdState.LOADED);
        // Callback work runs on the activity's UI thread, not on the thread that delivered the
        // waterfall result, and is posted only after the state is LOADED.
        controller.activity.runOnUiThread(new c4(callback, 29));
        // The elapsed-real-time clock is monotonic, so later durations measured from this value
        // are not affected by changes to the wall clock.
        this.controller.showStartTime = SystemClock.elapsedRealtime();
    }

    @Override // com.unity3d.mediation.WaterfallLoadListener
    public final void onLoadFailed(LoadError loadError) {
        // The state is reset to UNLOADED before a task built from the callback, the error and a
        // fixed message is posted to the UI thread.
        controller.adStateMachine.setState(AdState.UNLOADED);
        controller.activity.runOnUiThread(new com.google.firebase.perf.session.d(10, this.callback, loadError, "No line item filled!"));
    }
}
