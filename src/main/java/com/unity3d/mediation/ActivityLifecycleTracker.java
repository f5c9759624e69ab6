/*
 * Tracks one activity's lifecycle state and pauses or resumes pending timeout timers to match it.
 * The constructor seeds the state from the holder's current activity, creates a synchronized
 * listener list, and registers an observer, built around this tracker, for the application's
 * activity lifecycle callbacks. dispatchState reads the current state for each listener's
 * TimeoutScheduler. On RESUMED it records the resume time and reschedules with the remaining time.
 * On PAUSED it subtracts the elapsed run time and clears pending work on the reload handler.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Provides a wrapper around activity lifecycles events
 */
public final class ActivityLifecycleTracker {
    @NonNull
    public final Activity activity;

    @NonNull
    public final AtomicReference<ActivityState> state;

    @NonNull
    public final List<TimedActionHolder> listeners;

    @NonNull
    public final ActivityLifecycleObserver lifecycleObserver;

    public ActivityLifecycleTracker(@NonNull final ActivityHolder holder,
            @NonNull final Activity activity) {
        this.activity = activity;
        // The comparison is by reference, so the state starts as RESUMED only for the very
        // instance the holder currently holds, and otherwise as UNKNOWN; the holder must be a
        // CurrentActivityHolder or the cast throws ClassCastException.
        state = new AtomicReference<>(((CurrentActivityHolder) holder).activity.get() == activity
                ? ActivityState.RESUMED : ActivityState.UNKNOWN);
        // Each add, remove or copy on this list is serialized on the list's own lock.
        listeners = Collections.synchronizedList(new ArrayList<TimedActionHolder>());
        lifecycleObserver = new ActivityLifecycleObserver(this);

        // Registration is on the Application, so the observer receives callbacks for every
        // activity of the app, not just this one.
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleObserver);
    }

    /**
     * Resumes the pending timers when the activity is resumed and holds them back while it is
     * paused.
     */
    public static void dispatchState(final ActivityLifecycleTracker tracker) {
        // The loop runs over a copy taken under the list's lock, so a listener added meanwhile
        // cannot break it.
        for (final TimedActionHolder listener : new ArrayList<>(tracker.listeners)) {
            // The state is re-read for every listener, so a state change during the loop applies
            // to the listeners that remain.
            final ActivityState current = tracker.state.get();
            TimeoutScheduler scheduler = listener.timedAction;
            if (current == ActivityState.RESUMED) {
                // Recording the resume moment lets a later PAUSED dispatch work out how long the
                // timer actually ran.
                scheduler.resumeTime.set(SystemClock.elapsedRealtime());
                // Rescheduling uses whatever time was left at the last pause; DESTROYED and
                // UNKNOWN match neither branch and leave the timer as it is.
                scheduler.scheduleTimeout(scheduler.remainingMillis.get());
            } else if (current == ActivityState.PAUSED) {
                AtomicLong remaining = scheduler.remainingMillis;
                // Example: 5000 ms remaining, resumed at 10000 and paused at 12000 gives 5000 -
                // (12000 - 10000) = 3000 ms left; the result is not clamped at zero.
                remaining.set(remaining.get()
                        - (SystemClock.elapsedRealtime() - scheduler.resumeTime.get()));
                BannerReloadThread reloadThread = scheduler.reloadThread;
                // Passing null to removeCallbacksAndMessages drops every pending callback and
                // message on the reload handler, but this only happens when a message with code 0
                // is pending.
                if (reloadThread.handler.hasMessages(0)) {
                    reloadThread.handler.removeCallbacksAndMessages(null);
                }
            }
        }
    }
}
