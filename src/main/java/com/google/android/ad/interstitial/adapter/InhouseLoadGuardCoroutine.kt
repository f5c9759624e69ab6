package com.google.android.ad.interstitial.adapter

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Returns false without loading while a load job is active or an ad is already held; otherwise
 * waits for the new load.
 */
internal suspend fun inhouseLoadGuard(
    coroutineContext: CoroutineScope,
    adapterImpl: InHouseInterstitialAdapter,
    activity: Activity
): Boolean = if (adapterImpl.job?.isActive == true) false
else if (adapterImpl.webViewAd != null) false
else {
    val deferred = coroutineContext.async {
        inhouseLoad(activity, adapterImpl)
    }
    adapterImpl.job = deferred
    // join rather than await, so a failed load does not throw here; it reports no ad instead.
    deferred.join()
    adapterImpl.webViewAd != null
}
