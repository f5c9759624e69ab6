/*
 * Marker type for the waterfall callback; WaterfallLoadTask casts it to WaterfallAdListener.
 */
package com.unity3d.mediation.waterfallservice;

public interface WaterfallCallback {
}
