/*
 * Starts one Facebook interstitial load for the adapter and waits for it. It returns true only
 * when a new load ran to success. It returns false when a kept load or the expiry window makes a
 * new load unnecessary.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import com.facebook.ads.InterstitialAd
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun facebookAdLoad(
    scope: CoroutineScope,
    adapterImpl: FacebookInterstitialAdapter,
    activity: Activity
): Boolean {
    val loadJob = adapterImpl.loadJob
    // A load that is still running or finished without error is kept
    if (loadJob != null && !loadJob.isCancelled &&
        (!loadJob.isCompleted || loadJob.getCompletionExceptionOrNull() == null)
    ) {
        return false
    }
    // Within 30 minutes of expiryTime no load starts: if expiryTime was 10 minutes ago, 600000 ms
    // is under 1800000 ms, so the result is false.
    if (System.currentTimeMillis() - adapterImpl.expiryTime < TimeUnit.MINUTES.toMillis(30)) {
        return false
    }
    // Cleared so that load errors reach this load's continuation rather than an old show
    // continuation.
    adapterImpl.showContinuation = null
    val async = scope.async {
        facebookLoad(activity, adapterImpl) as InterstitialAd
    }
    adapterImpl.loadJob = async
    // await rethrows a failed load, such as the code|message exception, to the caller.
    async.await()
    return true
}
