package com.google.android.ad.interstitial.adapter;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import kotlinx.coroutines.h;

public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {
    public final h<? super Boolean> continuation;

    public IronSourceInterstitialListener(h<? super Boolean> continuation) {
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
        h<? super Boolean> cont = this.continuation;
        if (cont.isActive()) {
            cont.resumeWith(false);
        }
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
        h<? super Boolean> cont = this.continuation;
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
