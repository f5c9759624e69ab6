/*
 * Holds an activity in an AtomicReference. On construction it registers lifecycle callbacks, which
 * are given this holder, on the application.
 */
package com.unity3d.mediation;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class CurrentActivityHolder implements ActivityHolder {
    public final AtomicReference activity = new AtomicReference<>();

    public CurrentActivityHolder(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityTrackingCallbacks(this));
    }
}
