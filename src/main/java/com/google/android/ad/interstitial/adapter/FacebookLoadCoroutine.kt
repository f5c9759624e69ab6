/*
 * Suspends until FacebookAdListener, bound to this continuation, resumes it with the loaded ad or
 * a failure. The ad is created for the configured adUnitId.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun facebookLoad(activity: Activity, adapterImpl: FacebookInterstitialAdapter) =
    suspendCancellableCoroutine<Ad> { coroutineScope ->
        val ad = InterstitialAd(activity, adapterImpl.config.adUnitId)
        ad.loadAd(
            ad.buildLoadAdConfig()
                .withAdListener(FacebookAdListener(adapterImpl, coroutineScope))
                .build()
        )
    }
