/*
 * Implements InterstitialAdapterCallback around one waterfall entry and one interstitial adapter
 * listener, both fixed at construction and exposed as public final fields.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterCallback;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterListener;
import com.unity3d.mediation.waterfallservice.WaterfallEntry;

public final class InterstitialAdapterWrapper implements InterstitialAdapterCallback {

    public final WaterfallEntry waterfallInfo;

    public final InterstitialAdapterListener listener;

    public InterstitialAdapterWrapper(InterstitialAdapterProvider adapterProvider, WaterfallEntry waterfallInfo, InterstitialAdapterListener listener) {
        // the provider is accepted but not kept
        this.waterfallInfo = waterfallInfo;
        this.listener = listener;
    }
}
