/*
 * Base for ad controllers. Subclasses load, report readiness, show and destroy an ad. Progress is
 * exposed through two state flows, and both start at IDLE.
 */
package com.google.android.ad.base;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.google.android.ad.AdState;
import com.google.android.ad.PlayState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class BaseAdController {
    public final MutableStateFlow<AdState> adState = StateFlowKt.MutableStateFlow(AdState.IDLE);
    public final MutableStateFlow<PlayState> playState = StateFlowKt.MutableStateFlow(PlayState.IDLE);

    public abstract StateFlow<AdState> load(Context context);

    public abstract boolean isReady();

    /**
     * Takes a ComponentActivity rather than a plain Context, so showing needs a live activity.
     */
    public abstract StateFlow<PlayState> show(ComponentActivity activity);

    public abstract void destroy();
}
