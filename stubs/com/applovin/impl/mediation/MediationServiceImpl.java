package com.applovin.impl.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/** Stand-in for AppLovin's MediationServiceImpl: a full-screen show reports displayed, then hidden. */
public class MediationServiceImpl {
    public void showFullscreenAd(MaxAd ad, ViewGroup containerView, Lifecycle lifecycle, Activity activity,
                                 MaxAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }
}
