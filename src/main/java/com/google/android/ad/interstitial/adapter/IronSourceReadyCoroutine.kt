/*
 * Suspends until an IronSource interstitial load settles, then reports readiness. It waits for the
 * shared init job, joins a load that is already active, or starts a new load whose listener
 * resumes the continuation. While the new load runs it is published on adapter.loadJob.
 */
package com.google.android.ad.interstitial.adapter

import com.google.android.ad.common.IronSourceInitHolder
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun CoroutineScope.awaitIronSourceReady(adapter: IronSourceAdapter): Any? {
    IronSourceInitHolder.initJob!!.join()

    // Join a load that is already running instead of starting a second one
    adapter.loadJob?.takeIf { it.isActive }?.let { return it.await() }

    val job = async {
        suspendCancellableCoroutine<Any?> { cont ->
            cont.invokeOnCancellation { IronSource.setLevelPlayInterstitialListener(null) }

            IronSource.setLevelPlayInterstitialListener(IronSourceInterstitialListener(cont))
            IronSource.loadInterstitial()
        }
    }
    adapter.loadJob = job
    job.await()
    adapter.loadJob = null
    return IronSource.isInterstitialReady()
}
