/*
 * Waits for SDK initialization, then takes one of three paths. It reuses a ready load, declines
 * while a load is running, or starts and awaits a new load.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import com.google.android.ad.common.UnitySdkInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun unityLoadAndShow(
    scope: CoroutineScope,
    activity: Activity,
    adapterImpl: UnityInterstitialAdapter
): Boolean {
    UnitySdkInitializer.awaitInitialization(activity, adapterImpl.config.accountId)
    if (adapterImpl.isReady()) {
        return true
    }
    // A load in flight returns false at once, without waiting for its result.
    if (adapterImpl.job?.isActive == true) {
        return false
    }
    val adUnitId = adapterImpl.config.adUnitId
    val async = scope.async {
        unityLoad(adUnitId)
    }
    adapterImpl.job = async
    // await rethrows a failed load to the caller.
    return async.await()
}
