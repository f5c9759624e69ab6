package com.google.android.ad.reward

import android.content.Context
import com.google.android.ad.AdNetwork
import com.google.android.ad.caiao.RemoteConfig

/**
 * Holds the rewarded-ad loaders built from config.rewardedAd, like HFAOAManager does for app-open
 * ads. No network type has a RewardAdFactory yet, so every entry is skipped.
 */
object RewardAdManager : AdNetwork() {
    private val factories: Map<String, RewardAdFactory> = emptyMap()
    private var loaders: List<RewardAd>? = emptyList()

    fun initNetworks(config: RemoteConfig?, context: Context?) {
        val networks = config?.rewardedAd?.networks
        // A null config (ads off) or no rewarded placement leaves no loaders.
        loaders = null
        if (networks == null) {
            return
        }
        loaders = networks.mapNotNull {
            // context!! throws only when a factory matches and context is null.
            factories[it.type]?.createAd(context!!, it)
        }
    }
}
