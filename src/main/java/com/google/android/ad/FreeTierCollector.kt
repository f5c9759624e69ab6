/*
 * Turns ads off when a sponsor mail with type "free" arrives. Any other mail, including null, is
 * ignored, so nothing here turns ads back on. The shutdown runs on the ad scope instead of inside
 * emit, so the flow is not held while the jobs are cancelled and the managers are cleared.
 */
package com.google.android.ad

import com.google.android.ad.base.HFAOAManager
import com.google.android.ad.interstitial.InterstitialManager
import com.google.android.ad.reward.RewardAdManager
import com.google.android.thecore.Mail
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

object FreeTierCollector : FlowCollector<Mail?> {

    override suspend fun emit(value: Mail?) {
        val isSponsored = value?.type == "free"
        if (!isSponsored) return

        // Pending jobs are cancelled and cleared before every manager gets null config and
        // context.
        AdDispatchers.scope.launch {
            AdDispatchers.readyJob?.let { it.cancel() }
            AdDispatchers.readyJob = null
            AdDispatchers.configJob?.cancel()
            AdDispatchers.applyJob?.let { it.cancel() }
            AdDispatchers.applyJob = null

            RewardAdManager.initNetworks(null, null)
            InterstitialManager.applyConfig(null, null)
            HFAOAManager.updateNetworks(null, null)
        } // scope.launch
    } // FreeTierCollector.emit

} // object FreeTierCollector
