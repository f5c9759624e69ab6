/*
 * Static table indexed by Lifecycle.Event ordinal in which only ON_DESTROY maps to 1; every other
 * event, or one missing at runtime, stays 0.
 */
package com.example.android.uamp.timer;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table used when switching over lifecycle events
public abstract class TimerLifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] switchMap = new int[Lifecycle.Event.values().length];
        try {
            switchMap[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = switchMap;
    }
}
