/*
 * Collects the ad config flow and applies each new version to InterstitialManager, RewardAdManager
 * and HFAOAManager. A config with the same version as the one before is dropped, and each accepted
 * config cancels the job still applying the previous one. Before configuring the managers, the
 * apply job waits for consent when needed, then starts the readiness wait as a child job. The
 * function suspends for as long as the flow is collected.
 */
package com.google.android.ad

import com.google.android.ad.base.HFAOAManager
import com.google.android.ad.common.ConsentManager
import com.google.android.ad.interstitial.InterstitialManager
import com.google.android.ad.reward.RewardAdManager
import com.google.android.thecore.AppContextHolder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch

suspend fun configCollectCoroutine() {
    with(AdDispatchers.config) {
        spawnValueFlow().buffer(1)
            .distinctUntilChanged { old, new -> old?.version == new?.version } // reduce duplicated config
            .onEach { config ->
                // cancel pending config job
                AdDispatchers.applyJob?.cancel()
                AdDispatchers.applyJob = AdDispatchers.scope.launch {
                    println("ADMGR getting new config")
                    // The wait runs when the config asks for consent or when consent info does not
                    // yet allow ad requests. Because it runs inside the apply job, a newer config
                    // can cancel a job that is stuck waiting.
                    if (config?.userConsent == true || !ConsentManager.consentInformation.canRequestAds()) {
                        println("ADMGR waiting for user-consent")
                        ConsentManager.awaitStatus(201)
                        println("ADMGR got user-consent")
                    }
                    // Managers are applied in a fixed order after consent, so none of them sees
                    // the config before the wait ends.
                    InterstitialManager.applyConfig(config, AppContextHolder.context)
                    RewardAdManager.initNetworks(config, AppContextHolder.context)
                    HFAOAManager.updateNetworks(config, AppContextHolder.context)
                    // Child of the apply job, so it is cancelled along with it.
                    launch {
                        HFAOAManager.waitUntilReady(AppContextHolder.context)
                    }
                }
            }
            .collect() // trigger the flow collector
    } // with
}
