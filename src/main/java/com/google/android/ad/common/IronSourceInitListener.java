/*
 * Adapts ironSource's init-complete callback to a suspended coroutine, resuming it with true.
 */
package com.google.android.ad.common;

import com.ironsource.mediationsdk.sdk.InitializationListener;

import kotlinx.coroutines.CancellableContinuation;

public final class IronSourceInitListener implements InitializationListener {
    public final CancellableContinuation<? super Boolean> continuation;

    public IronSourceInitListener(CancellableContinuation<? super Boolean> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onInitializationComplete() {
        this.continuation.resumeWith(true);
    }
}
