package com.unity3d.mediation.tracking;

/**
 * Defines a tracking service used to post events to the tracking service.
 */
public interface TrackingService {
}
