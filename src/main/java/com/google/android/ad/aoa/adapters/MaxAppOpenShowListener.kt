/*
 * Maps display events of a shown MaxAppOpenAd onto the adapter's playState: displayed gives
 * PLAYED, a click IMPRESSED, hidden DISMISSED and a display failure FAILED. Hidden and failure
 * also clear the adapter's ad, so the next load creates a new one.
 */
package com.google.android.ad.aoa.adapters

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.google.android.ad.PlayState

class MaxAppOpenShowListener(private val owner: MaxAppOpenAdapter) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {
        owner.playState.value = PlayState.PLAYED
    }

    override fun onAdHidden(ad: MaxAd) {
        owner.ad = null
        owner.playState.value = PlayState.DISMISSED
    }

    override fun onAdClicked(ad: MaxAd) {
        owner.playState.value = PlayState.IMPRESSED
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        owner.ad = null
        owner.playState.value = PlayState.FAILED
    }
}
