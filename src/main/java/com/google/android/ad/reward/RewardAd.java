package com.google.android.ad.reward;

import com.google.android.ad.AdState;
import com.google.android.ad.PlayState;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Base for reward ads; subclasses supply show().
 */
public abstract class RewardAd {

    // The initial state flows are created here but not kept.
    public RewardAd() {
        // The returned flows are discarded, so this constructor keeps no state.
        StateFlowKt.MutableStateFlow(AdState.IDLE);
        StateFlowKt.MutableStateFlow(PlayState.IDLE);
    }

    public abstract void show();
}
