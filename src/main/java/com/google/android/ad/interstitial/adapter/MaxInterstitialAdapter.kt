/*
 * Adapts an AppLovin MAX interstitial to AdNetworkAdapter. init stores the config and starts the
 * SDK, loadAd delegates to AdReadyCheck, and showAdAndWait delegates to maxShow, which consumes
 * interstitialAd.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import android.content.Context
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.ad.caiao.NetworkConfig
import com.google.android.ad.common.AdSdkManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

class MaxInterstitialAdapter : AdNetworkAdapter() {

    var interstitialAd: MaxInterstitialAd? = null
    var loadJob: Job? = null

    /**
     * Cancels any load and detaches the listener, so no later callback resumes an old
     * continuation. It then drops the ad, so isReady and isLoading both read false.
     */
    override fun destroy() {
        loadJob?.cancel(null)
        loadJob = null
        interstitialAd?.setListener(null)
        interstitialAd = null
    }

    override fun isLoading(): Boolean {
        // True only while an ad object exists but is not ready; with no ad the result is false.
        // loadJob is not consulted.
        return interstitialAd?.isReady?.not() ?: false
    }

    /**
     * loadAd here runs the load step; showAdAndWait does the actual display.
     */
    override suspend fun loadAd(activity: Activity): Boolean = coroutineScope {
        AdReadyCheck(this@MaxInterstitialAdapter, activity)(this)
    }

    override fun isReady(): Boolean = interstitialAd?.isReady ?: false

    override fun init(context: Context, config: NetworkConfig) {
        this.config = config
        AdSdkManager.initSdk(context, config.accountId)
    }

    override suspend fun showAdAndWait(activity: Activity): Boolean = coroutineScope {
        maxShow(this@MaxInterstitialAdapter, activity)
    }
}
