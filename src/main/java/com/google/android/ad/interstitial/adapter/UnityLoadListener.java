/*
 * Adapts a Unity Ads load request to a suspended coroutine. A loaded ad resumes it with true and a
 * failed load with false. Both callbacks resume only while the continuation is active, so late or
 * repeated callbacks are dropped.
 */
package com.google.android.ad.interstitial.adapter;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import kotlinx.coroutines.CancellableContinuation;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final CancellableContinuation<? super Boolean> continuation;

    public UnityLoadListener(CancellableContinuation<? super Boolean> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        CancellableContinuation<? super Boolean> cont = this.continuation;
        if (cont.isActive()) {
            cont.resumeWith(true);
        }
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        CancellableContinuation<? super Boolean> cont = this.continuation;
        // The placement id, error code and message are not passed on; the waiter sees only false.
        if (cont.isActive()) {
            cont.resumeWith(false);
        }
    }
}
