package com.unity3d.mediation;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityLifecycleTracker2 implements ActivityHolder {
    /**
     * Starts empty.
     */
    public final AtomicReference activityRef = new AtomicReference<>();

    /**
     * Callbacks are registered at construction, so only activity events after this point are seen.
     */
    public ActivityLifecycleTracker2(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityTrackingCallbacks(this));
    }
}
