/*
 * Lifecycle states of a tracked activity; dispatchState acts only on RESUMED and PAUSED.
 */
package com.unity3d.mediation;

public enum ActivityState {
    RESUMED,
    PAUSED,
    DESTROYED,
    UNKNOWN
}
