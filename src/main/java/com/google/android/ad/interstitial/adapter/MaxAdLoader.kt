/*
 * Creates an interstitial for the given ad unit and suspends until it finishes loading. It returns
 * the ad only when it is ready and null otherwise. The SDK instance is obtained with the config's
 * account id, and verbose logging is turned on in debug builds.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.google.android.thecore.AppEnvironment
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MaxAdLoader(
    private val adUnitId: String,
    private val manager: MaxInterstitialAdapter,
    private val activity: Activity
) {
    suspend fun load(): MaxInterstitialAd? {
        val settings = AppLovinSdkSettings(activity)
        if (AppEnvironment.isDebug()) settings.setVerboseLogging(true)
        val sdk = AppLovinSdk.getInstance(
            manager.config.accountId,
            settings,
            activity
        )
        val interstitial = MaxInterstitialAd(adUnitId, sdk, activity)
        // On cancellation this throws before the listener is cleared below, so the registered
        // cleanup detaches it instead.
        suspendCancellableCoroutine<Any?> { continuation ->
            continuation.invokeOnCancellation(MaxInterstitialCleanup(interstitial))
            interstitial.setListener(MaxAdLoadListener(continuation))
            interstitial.loadAd()
        }
        // Detaches the load listener once the load has finished.
        interstitial.setListener(null)
        return if (interstitial.isReady) interstitial else null
    }
}
