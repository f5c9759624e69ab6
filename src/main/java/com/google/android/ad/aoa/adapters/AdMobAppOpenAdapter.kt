/*
 * Wraps an AdMob app-open ad behind BaseAdController. load starts an AppOpenAd request tagged with
 * loadStartTime, and AdMobAppOpenLoadCallback later stores the ad and sets adState only if that
 * tag is still current. show attaches AdMobFullScreenCallback to drive playState and clears ad, so
 * each loaded ad is shown at most once.
 */
package com.google.android.ad.aoa.adapters

import android.content.Context
import androidx.activity.ComponentActivity
import com.google.android.ad.AdState
import com.google.android.ad.PlayState
import com.google.android.ad.base.BaseAdController
import com.google.android.ad.caiao.NetworkConfig
import com.google.android.ad.common.AdManagerInitializer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AdMobAppOpenAdapter(context: Context, private val config: NetworkConfig) : BaseAdController() {
    var ad: AppOpenAd? = null
    var loadStartTime: Long = 0

    init {
        AdManagerInitializer.initialize(context)
    }

    override fun load(context: Context): StateFlow<AdState> {
        if (ad == null) {
            adState.value = AdState.IDLE
            val adRequest = AdRequest.Builder().build()
            loadStartTime = System.currentTimeMillis()
            // Calling load again before this request returns starts another request and overwrites
            // loadStartTime, so the earlier request's callback is ignored.
            AppOpenAd.load(context, config.adUnitId, adRequest, AdMobAppOpenLoadCallback(this@AdMobAppOpenAdapter, loadStartTime))
            adState.value = AdState.LOADING
        } else {
            adState.value = AdState.READY
        }
        return adState.asStateFlow()
    }

    override fun isReady() = ad != null

    override fun destroy() {
        // With the timestamp zeroed, a pending load callback no longer matches its requestTime and
        // is ignored; an ad already held is kept.
        loadStartTime = 0
    }

    override fun show(activity: ComponentActivity): StateFlow<PlayState> {
        val ad = this.ad
        if (!isReady() || ad == null) {
            playState.value = PlayState.NOTHING
            return playState.asStateFlow()
        }
        ad.fullScreenContentCallback = AdMobFullScreenCallback(this)
        ad.show(activity)
        this.ad = null
        playState.value = PlayState.PREPARE
        return playState.asStateFlow()
    }
}
