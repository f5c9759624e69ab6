/*
 * Marker type that WaterfallLoader.getAdapter returns for a created adapter.
 */
package com.unity3d.mediation.waterfallservice;

public interface WaterfallListener {
}
