/*
 * Resolves a show wait from Unity Ads callbacks: failure yields false and completion yields true.
 * The isActive checks keep only the first result, and start and click events are ignored.
 */
package com.google.android.ad.interstitial.adapter

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.CancellableContinuation

class UnityShowListener(
    private val continuation: CancellableContinuation<Boolean>
) : IUnityAdsShowListener {
    override fun onUnityAdsShowFailure(
        placementId: String,
        error: UnityAds.UnityAdsShowError,
        message: String
    ) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(false))
        }
    }

    override fun onUnityAdsShowStart(placementId: String) {
    }

    override fun onUnityAdsShowClick(placementId: String?) {
    }

    /**
     * Every completion state, skipped, completed or null, gives true.
     */
    override fun onUnityAdsShowComplete(
        placementId: String?,
        state: UnityAds.UnityAdsShowCompletionState?
    ) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(true))
        }
    }
}
