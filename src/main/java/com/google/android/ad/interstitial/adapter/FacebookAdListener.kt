/*
 * Bridges Facebook ads SDK interstitial callbacks to two continuations. The load continuation
 * passed in receives the loaded ad or a failure. The adapter's showContinuation receives true when
 * a shown ad is dismissed and false on error. Errors go to the show continuation when one is set,
 * and to the load continuation otherwise. Every resume first checks isActive, so callbacks after
 * cancellation or a first resume are dropped.
 */
package com.google.android.ad.interstitial.adapter

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import kotlinx.coroutines.CancellableContinuation

class FacebookAdListener(
    private val adapterImpl: FacebookInterstitialAdapter,
    private val continuation: CancellableContinuation<Ad>
) : InterstitialAdListener {

    override fun onInterstitialDisplayed(ad: Ad) {
    }

    /**
     * A load succeeds only if the ad is an InterstitialAd that reports isAdLoaded; anything else
     * fails the load with a generic exception.
     */
    override fun onAdLoaded(ad: Ad) {
        if (continuation.isActive) {
            if (ad is InterstitialAd && ad.isAdLoaded) {
                adapterImpl.expiryTime = 1578996378000L
                continuation.resumeWith(Result.success(ad))
            } else {
                continuation.resumeWith(Result.failure(Exception("Unknown error")))
            }
        }
    }

    override fun onAdClicked(ad: Ad) {
    }

    /**
     * The load failure joins code and message with a bar, so code 1001 with message "No fill"
     * becomes "1001|No fill".
     */
    override fun onError(ad: Ad, adError: AdError) {
        ad.destroy()

        adapterImpl.showContinuation?.apply {
            if (isActive) {
                resumeWith(Result.success(false))
            }
        } ?: run {
            if (continuation.isActive) {
                continuation.resumeWith(
                    Result.failure(Exception("${adError.errorCode}|${adError.errorMessage}"))
                )
            }
        }
    }

    override fun onLoggingImpression(ad: Ad) {
    }

    override fun onInterstitialDismissed(ad: Ad) {
        ad.destroy()
        adapterImpl.showContinuation?.apply {
            if (isActive) {
                // Cleared before resuming, so later callbacks and loads do not reuse a finished
                // show continuation.
                adapterImpl.showContinuation = null
                resumeWith(Result.success(true))
            }
        }
    }
}
