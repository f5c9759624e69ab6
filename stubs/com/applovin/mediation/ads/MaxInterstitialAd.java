package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

/** Stand-in for AppLovin MAX's MaxInterstitialAd: a load reports loaded, a show reports shown then hidden. */
public class MaxInterstitialAd implements MaxAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The load always succeeds here, whereas the SDK fetches an ad and may report onAdLoadFailed.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public void showAd() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdDisplayed(this);
            if (listener != null) listener.onAdHidden(this);
        });
    }
}
