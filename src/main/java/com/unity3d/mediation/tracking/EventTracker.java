/*
 * Marker interface implemented by TrackingManager; it declares no methods.
 */
package com.unity3d.mediation.tracking;

public interface EventTracker {}
