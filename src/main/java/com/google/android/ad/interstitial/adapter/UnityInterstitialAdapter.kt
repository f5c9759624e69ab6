/*
 * Adapts Unity Ads interstitials to AdNetworkAdapter, with a single Deferred as the whole load
 * state. loadAd stores it, isReady and isLoading read it, destroy cancels it, and showAdAndWait
 * clears it before showing. init must run first, since loadAd and showAdAndWait read config.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import android.content.Context
import com.google.android.ad.caiao.NetworkConfig
import com.google.android.ad.common.UnitySdkInitializer
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class UnityInterstitialAdapter : AdNetworkAdapter() {
    /**
     * Holds the load started by unityLoadAndShow; it is null before any load and after a show.
     */
    internal var job: Deferred<Boolean>? = null

    override fun destroy() {
        // The cancelled job is kept, so isReady reads false and the next loadAd starts a new load.
        job?.cancel(null)
    }

    override fun isLoading(): Boolean {
        return job?.isActive ?: false
    }

    /**
     * Only loads; the ad is shown later by showAdAndWait.
     */
    override suspend fun loadAd(activity: Activity): Boolean = coroutineScope {
        unityLoadAndShow(this, activity, this@UnityInterstitialAdapter)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun isReady(): Boolean {
        val job = job ?: return false
        var ready = false
        try {
            // Ready only when the load finished normally with true; a load that is running,
            // cancelled or finished false gives false.
            if (job.isCompleted && !job.isCancelled && job.getCompleted()) {
                ready = true
            }
        } catch (e: Throwable) {
            // A failed load counts as not ready
        }
        return ready
    }

    override fun init(context: Context, config: NetworkConfig) {
        this.config = config
        UnitySdkInitializer.initializeAsync(context, config.accountId)
    }

    override suspend fun showAdAndWait(activity: Activity): Boolean =
        suspendCancellableCoroutine<Boolean> {
            // Showing consumes the loaded ad
            job = null
            // Suspends until UnityShowListener reports completion (true) or failure (false).
            UnityAds.show(
                activity, config.adUnitId,
                UnityShowListener(it)
            )
        }
}
