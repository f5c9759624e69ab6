/*
 * Receives the result of one AppOpenAd.load request and writes it into the adapter that made it.
 * Both outcomes first compare requestTime with the adapter's current loadStartTime, so only the
 * latest request may set ad or adState, and each outcome resets loadStartTime to 0 afterwards.
 */
package com.google.android.ad.aoa.adapters

import com.google.android.ad.AdState
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AdMobAppOpenLoadCallback(private val adapter: AdMobAppOpenAdapter, private val requestTime: Long) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // Ignore results of requests that were superseded or cancelled
        if (requestTime != adapter.loadStartTime) return
        adapter.ad = ad
        adapter.adState.value = AdState.READY
        adapter.loadStartTime = 0
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        if (requestTime != adapter.loadStartTime) return
        adapter.adState.value = AdState.FAILED
        adapter.loadStartTime = 0
    }
}
