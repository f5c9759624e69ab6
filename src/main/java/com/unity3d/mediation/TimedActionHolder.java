/*
 * Wraps a TimeoutScheduler so ActivityLifecycleTracker can pause and resume it.
 */
package com.unity3d.mediation;

public final class TimedActionHolder {
    public final TimeoutScheduler timedAction;

    public TimedActionHolder(final TimeoutScheduler timedAction) {
        this.timedAction = timedAction;
    }
}
