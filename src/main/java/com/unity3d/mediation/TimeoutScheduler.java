/*
 * Runs a given action after a delay on a banner reload thread, but only while the tracked activity
 * is resumed. The constructor registers a TimedActionHolder on the lifecycle tracker's listener
 * list. scheduleTimeout always records the start time and the delay before it decides whether to
 * post, so both values are known even when nothing is posted.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class TimeoutScheduler {


    /**
     * Both hold -1 until scheduleTimeout first runs.
     */
    public final AtomicLong resumeTime = new AtomicLong(-1);
    public final AtomicLong remainingMillis = new AtomicLong(-1);
    public final BannerReloadThread reloadThread;

    public final Runnable timeAction;

    public final TimedActionHolder lifecycleObserver;
    public final ActivityLifecycleTracker lifecycle;

    public TimeoutScheduler(ActivityLifecycleTracker lifecycle, Runnable timeAction) {
        this.timeAction = timeAction;
        this.lifecycleObserver = new TimedActionHolder(this);
        this.lifecycle = lifecycle;

        List listeners = this.lifecycle.listeners;
        // The contains check keeps the same observer from being added to the listener list twice.
        if (!listeners.contains(lifecycleObserver)) {
            listeners.add(lifecycleObserver);
        }

        reloadThread = new BannerReloadThread();
    }

    public synchronized void scheduleTimeout(long delay) {
        resumeTime.set(SystemClock.elapsedRealtime());
        remainingMillis.set(delay);
        // only scheduled while the activity is resumed
        if (lifecycle.state.get() == ActivityState.RESUMED && delay >= 0) {
            // Pending posts are cleared first, so only the newest delay stays scheduled.
            if (reloadThread.handler.hasMessages(0)) {
                reloadThread.handler.removeCallbacksAndMessages(null);
            }
            reloadThread.handler.postDelayed(timeAction, delay);
        }
    }

}
