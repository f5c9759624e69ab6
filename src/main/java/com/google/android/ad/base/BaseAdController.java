package com.google.android.ad.base;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.google.android.ad.AdState2;
import com.google.android.ad.PlayState;

import kotlinx.coroutines.flow.j1;
import kotlinx.coroutines.flow.k1;
import kotlinx.coroutines.flow.y0;

public abstract class BaseAdController {
    public final j1 adState = k1.a(AdState2.IDLE);
    public final j1 playState = k1.a(PlayState.IDLE);

    public abstract y0 load(Context context);

    public abstract boolean isReady();

    public abstract y0 show(ComponentActivity activity);

    public abstract void destroy();
}
