/*
 * Makes sure the network's SDK is initialized and then tells whether its interstitial is ready,
 * starting a load only when no load is already in flight. The load runs as a Deferred stored in
 * manager.loadJob, so a concurrent check sees it and returns false without waiting.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import com.google.android.ad.common.AdSdkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AdReadyCheck(
    private val manager: MaxInterstitialAdapter,
    private val activity: Activity,
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val appCtx = activity.applicationContext
        val appId = manager.config.accountId
        AdSdkManager.ensureInitialized(appCtx, appId)

        // CHECK IF READY
        if (manager.isReady()) return true

        // CHECK IF LOADING
        if (manager.loadJob?.isActive == true) return false

        // LOAD
        val adUnitId = manager.config.adUnitId
        val adHolder = scope.async { MaxAdLoader(adUnitId, manager, activity).load() }
        manager.loadJob = adHolder
        val interstitial = adHolder.await()
        manager.loadJob = null
        val ready = interstitial?.isReady == true
        // An ad that loaded but is not ready is dropped, so the stored ad is replaced with null.
        val target = if (ready) interstitial else null

        manager.interstitialAd = target
        return target != null && target.isReady
    }
}
