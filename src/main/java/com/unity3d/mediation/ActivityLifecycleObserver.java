/*
 * Passes lifecycle changes of one activity to an ActivityLifecycleTracker. When the activity held
 * in owner.activity is resumed, paused or destroyed, it stores RESUMED, PAUSED or DESTROYED in
 * owner.state and then calls ActivityLifecycleTracker.dispatchState with the owner. The created,
 * started, stopped and save-state callbacks do nothing.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public final ActivityLifecycleTracker owner;

    public ActivityLifecycleObserver(ActivityLifecycleTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity,
                                                  Bundle outState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Reference equality keeps only the tracked activity, so callbacks for any other activity
        // neither change the state nor trigger a dispatch.
        if (this.owner.activity == activity) {
            this.owner.state.set(ActivityState.RESUMED);
            ActivityLifecycleTracker.dispatchState(this.owner);
        }

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (this.owner.activity == activity) {
            this.owner.state.set(ActivityState.PAUSED);
            ActivityLifecycleTracker.dispatchState(this.owner);
        }

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.owner.activity == activity) {
            this.owner.state.set(ActivityState.DESTROYED);
            ActivityLifecycleTracker.dispatchState(this.owner);
        }

    }
}
