package com.unity3d.mediation;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Houses the thread and handler used for timing Banner Ad Views reloads.
 */
public final class BannerReloadThread {
    @NonNull
    public final Looper looper;
    @NonNull
    public final Handler handler;

    /**
     * The thread is started in the constructor and never quit here, so each instance keeps one
     * thread alive.
     */
    public BannerReloadThread() {
        HandlerThread handlerThread =
                new HandlerThread("unity-mediation-banner-reload-handler-thread");
        handlerThread.start();
        looper = handlerThread.getLooper();
        handler = new Handler(looper);
    }
}
