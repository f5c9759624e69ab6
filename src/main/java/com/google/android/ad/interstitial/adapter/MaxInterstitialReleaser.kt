/*
 * Completion handler that detaches the listener from the interstitial; the throwable is ignored.
 */
package com.google.android.ad.interstitial.adapter

import com.applovin.mediation.ads.MaxInterstitialAd

internal class MaxInterstitialReleaser(
    private val ad: MaxInterstitialAd
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        ad.setListener(null)
    }
}
