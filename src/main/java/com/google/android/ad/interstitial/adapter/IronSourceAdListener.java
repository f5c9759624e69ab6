/*
 * Waits on one ironSource interstitial display and resumes a suspended coroutine when it ends:
 * true when the ad closes, false when it fails to show. The load-failed, ready, opened, clicked
 * and show-succeeded events are ignored, so this listener only signals the end of a display.
 */
package com.google.android.ad.interstitial.adapter;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import kotlinx.coroutines.CancellableContinuation;

public final class IronSourceAdListener implements LevelPlayInterstitialListener {
    public final CancellableContinuation<? super Boolean> continuation;

    public IronSourceAdListener(CancellableContinuation<? super Boolean> continuation) {
        this.continuation = continuation;
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
    public final void onAdClicked(AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
    public final void onAdClosed(AdInfo adInfo) {
        // Resumes without an isActive check. A continuation accepts one resume, so close and
        // show-failure must not both arrive for the same display.
        this.continuation.resumeWith(Boolean.TRUE);
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
    public final void onAdLoadFailed(IronSourceError error) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
    public final void onAdReady(AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
    public final void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        this.continuation.resumeWith(Boolean.FALSE);
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
    public final void onAdShowSucceeded(AdInfo adInfo) {
    }
}
