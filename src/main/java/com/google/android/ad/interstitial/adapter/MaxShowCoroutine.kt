/*
 * Shows the adapter's ready MAX interstitial and suspends until MaxShowListener reports that the
 * ad was hidden (true) or failed to display (false). Without a ready ad it returns false at once.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun maxShow(adapterImpl: MaxInterstitialAdapter, activity: Activity): Boolean =
    adapterImpl.interstitialAd?.takeIf { adapterImpl.isReady() }?.let { ad ->
        suspendCancellableCoroutine<Boolean> { cont ->
            try {
                // The ad must belong to this same activity; a null or different activity destroys
                // the adapter and resolves false.
                ad.activity?.takeIf { it == activity } ?: throw Exception()
            } catch (e: Throwable) {
                adapterImpl.destroy()
                cont.resumeWith(Result.success(false))
                return@suspendCancellableCoroutine
            }
            // Cancelling the wait detaches the listener.
            cont.invokeOnCancellation { ad.setListener(null) }
            ad.setListener(MaxShowListener(cont, adapterImpl))
            try {
                ad.showAd()
                // Dropped once showAd returns, so the same ad is not shown twice; the listener
                // still resolves the wait.
                adapterImpl.interstitialAd = null
            } catch (e: Throwable) {
                // The listener is gone after destroy, so the failed show is reported here.
                adapterImpl.destroy()
                if (cont.isActive) cont.resumeWith(Result.success(false))
            }
        }
    } ?: false
