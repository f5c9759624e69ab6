/*
 * Wraps an AppLovin MAX app-open ad behind BaseAdController. The constructor starts SDK
 * initialization through AdSdkManager, and load builds a MaxAppOpenAd on the SDK instance for the
 * config's account id, with MaxAppOpenLoadListener reporting READY or FAILED into adState.
 * Readiness comes from the MAX ad itself, and show swaps in MaxAppOpenShowListener to drive
 * playState.
 */
package com.google.android.ad.aoa.adapters

import android.content.Context
import androidx.activity.ComponentActivity
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.google.android.ad.AdState
import com.google.android.ad.PlayState
import com.google.android.ad.base.BaseAdController
import com.google.android.ad.caiao.NetworkConfig
import com.google.android.ad.common.AdSdkManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MaxAppOpenAdapter(context: Context, private val config: NetworkConfig) : BaseAdController() {
    var ad: MaxAppOpenAd? = null

    init {
        AdSdkManager.initSdk(context, config.accountId)
    }

    override fun load(context: Context): StateFlow<AdState> {
        // A non-null ad means a load is pending or done, so repeated calls return the flow without
        // a new request; the load listener nulls ad on failure so a retry can start.
        if (ad == null) {
            adState.value = AdState.IDLE
            val sdk = AppLovinSdk.getInstance(config.accountId, AppLovinSdkSettings(context), context)
            ad = MaxAppOpenAd(config.adUnitId, sdk)
            ad?.setListener(MaxAppOpenLoadListener(this))
            ad?.loadAd()
            adState.value = AdState.LOADING
        }
        return adState.asStateFlow()
    }

    override fun isReady() = ad?.isReady ?: false

    override fun destroy() {
        // Removing the listener stops callbacks of the dropped ad from changing this adapter's
        // state.
        ad?.setListener(null)
        ad = null
        adState.value = AdState.IDLE
    }

    override fun show(activity: ComponentActivity): StateFlow<PlayState> {
        val ad = this.ad
        if (!isReady() || ad == null) {
            playState.value = PlayState.NOTHING
            return playState.asStateFlow()
        }
        ad.setListener(MaxAppOpenShowListener(this))
        ad.showAd()
        this.ad = null
        playState.value = PlayState.PREPARE
        return playState.asStateFlow()
    }
}
