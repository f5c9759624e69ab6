package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for Google Mobile Ads' MobileAds: initialisation completes on the main thread. */
public class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationComplete(new InitializationStatus() {
                @Override
                public boolean isReady() {
                    return initialized;
                }
            });
        });
    }
}
