/*
 * Declares no members; ActivityLifecycleTracker casts it to CurrentActivityHolder to read the
 * current activity.
 */
package com.unity3d.mediation;

public interface ActivityHolder {
}
