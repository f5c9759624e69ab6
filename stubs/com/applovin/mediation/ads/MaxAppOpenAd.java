package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

/** Stand-in for AppLovin MAX's MaxAppOpenAd: a load reports loaded, a show reports shown then hidden. */
public class MaxAppOpenAd implements MaxAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxAppOpenAd(String adUnitId, AppLovinSdk sdk) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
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
