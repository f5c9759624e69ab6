/*
 * Runs submitted tasks on the Android main thread by posting them to a handler bound to the main
 * looper.
 */
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class MainThreadExecutor implements ThreadExecutor {
    @NonNull
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
