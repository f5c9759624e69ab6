/*
 * Adapts Unity Ads init callbacks to a suspended coroutine. Success resumes it with true and
 * failure with false, and the error code and message are dropped.
 */
package com.google.android.ad.common;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import kotlinx.coroutines.CancellableContinuation;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final CancellableContinuation<? super Boolean> continuation;

    public UnityInitListener(CancellableContinuation<? super Boolean> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onInitializationComplete() {
        this.continuation.resumeWith(true);
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        this.continuation.resumeWith(false);
    }
}
