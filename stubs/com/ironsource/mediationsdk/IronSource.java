package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/** Stand-in for ironSource's IronSource: initialisation completes, a load reports ready, a show reports opened then closed. */
public class IronSource {
    private static LevelPlayInterstitialListener interstitialListener;
    private static boolean initialized;
    private static boolean interstitialReady;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * The app key is ignored here.
     */
    public static void init(Context context, String appKey, InitializationListener listener) {
        post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    /**
     * Empty here, as is onResume; ironSource tracks the activity lifecycle through both.
     */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(() -> {
            LevelPlayInterstitialListener l = interstitialListener;
            if (!initialized) {
                if (l != null) l.onAdLoadFailed(new IronSourceError(508, "init not completed"));
                return;
            }
            interstitialReady = true;
            if (l != null) l.onAdReady(new AdInfo("interstitial"));
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(Activity activity, String placementName) {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        post(() -> {
            LevelPlayInterstitialListener l = interstitialListener;
            if (l == null) return;
            AdInfo info = new AdInfo("interstitial");
            if (!ready) {
                l.onAdShowFailed(new IronSourceError(509, "no ads to show"), info);
                return;
            }
            l.onAdOpened(info);
            l.onAdShowSucceeded(info);
            l.onAdClosed(info);
        });
    }
}
