/*
 * Builds a static table indexed by Lifecycle.Event ordinal in which ON_STOP maps to 1, ON_DESTROY
 * to 2 and every other event to 0, giving a switch small case numbers.
 */
package com.example.android.uamp;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table used when switching over lifecycle events
public abstract class LifecycleStateSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] switchMap = new int[Lifecycle.Event.values().length];
        try {
            // NoSuchFieldError is swallowed so the table still builds if the constant is absent at
            // runtime; that entry just stays 0.
            switchMap[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = switchMap;
    }
}
