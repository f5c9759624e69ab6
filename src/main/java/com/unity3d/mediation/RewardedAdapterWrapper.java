/*
 * Implements RewardedAdapterCallback around one waterfall entry and one rewarded adapter listener,
 * both fixed at construction and exposed as public final fields.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterCallback;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterListener;
import com.unity3d.mediation.waterfallservice.WaterfallEntry;

public final class RewardedAdapterWrapper implements RewardedAdapterCallback {

    public final WaterfallEntry waterfallInfo;

    public final RewardedAdapterListener listener;

    public RewardedAdapterWrapper(RewardedAdapterProvider adapterProvider,
                           WaterfallEntry waterfallInfo,
                           RewardedAdapterListener listener) {
        // the provider is accepted but not kept
        this.waterfallInfo = waterfallInfo;
        this.listener = listener;
    }
}
