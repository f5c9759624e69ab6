/*
 * Waits on one ironSource interstitial load. onAdReady resumes the coroutine with true and
 * onAdLoadFailed with false; display events are ignored.
 */
package com.google.android.ad.interstitial.adapter;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import kotlinx.coroutines.CancellableContinuation;

public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {
    public final CancellableContinuation<? super Boolean> continuation;

    public IronSourceInterstitialListener(CancellableContinuation<? super Boolean> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public final void onAdLoadFailed(IronSourceError error) {
        CancellableContinuation<? super Boolean> cont = this.continuation;
        // The isActive check drops callbacks that arrive after the coroutine was already resumed
        // or cancelled, since resuming an already resumed continuation throws
        // IllegalStateException.
        if (cont.isActive()) {
            cont.resumeWith(false);
        }
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
        CancellableContinuation<? super Boolean> cont = this.continuation;
        if (cont.isActive()) {
            cont.resumeWith(true);
        }
    }

    @Override
    public final void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
    }
}
