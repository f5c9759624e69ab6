package com.google.android.ad.common;

import com.ironsource.mediationsdk.sdk.InitializationListener;

import kotlinx.coroutines.h;

public final class IronSourceInitListener implements InitializationListener {
    public final h<? super Boolean> continuation;

    public IronSourceInitListener(h<? super Boolean> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onInitializationComplete() {
        this.continuation.resumeWith(true);
    }
}
