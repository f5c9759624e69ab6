/*
 * Adapter over IronSource's SDK. Its interstitial state and listener are held by the SDK itself,
 * not by this object. init stores the config and initializes the SDK through IronSourceInitHolder.
 * showAdAndWait suspends while the ad is shown, loadAd waits through awaitIronSourceReady, and
 * pause and resume are forwarded to the SDK.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import android.content.Context
import com.google.android.ad.caiao.NetworkConfig
import com.google.android.ad.common.IronSourceInitHolder
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class IronSourceAdapter : AdNetworkAdapter() {
    /**
     * isLoading reports true only while this job is active, and destroy cancels it.
     */
    var loadJob: Deferred<*>? = null

    override fun onPause(context: Activity) {
        IronSource.onPause(context)
    }

    override fun onResume(context: Activity) {
        IronSource.onResume(context)
    }

    override fun init(context: Context, config: NetworkConfig) {
        super.init(context, config)
        val appId = config.accountId
        IronSourceInitHolder.init(context, appId)
    }

    override fun destroy() {
        loadJob?.cancel()
        loadJob = null
        // Clears the SDK-wide listener, which also drops any listener another caller registered.
        IronSource.setLevelPlayInterstitialListener(null)
    }

    override fun isReady(): Boolean {
        return IronSource.isInterstitialReady()
    }

    override fun isLoading(): Boolean {
        return loadJob?.isActive ?: false
    }

    override suspend fun showAdAndWait(activity: Activity): Boolean {
        // Returns false at once when no ad is ready, without showing anything.
        if (!IronSource.isInterstitialReady())
            return false
        return suspendCancellableCoroutine { continuation ->
            IronSource.setLevelPlayInterstitialListener(IronSourceAdListener(continuation))
            continuation.invokeOnCancellation(IronSourceCleanup)
            // The listener is set and the cancellation handler registered before the show starts,
            // so events raised by the show reach this continuation.
            IronSource.showInterstitial(activity, config.adUnitId)
        }
    }

    override suspend fun loadAd(activity: Activity): Boolean {
        return coroutineScope {
            // A null or false result from the wait both count as not loaded.
            awaitIronSourceReady(this@IronSourceAdapter) == true
        }
    }
}
