/*
 * Declares a tracking listener type with no methods; DiagnosticEventReporter implements it.
 */
package com.unity3d.mediation.tracking;

public interface TrackingListener {
}
