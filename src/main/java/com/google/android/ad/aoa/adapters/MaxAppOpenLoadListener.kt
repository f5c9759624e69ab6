/*
 * Handles the load phase of a MaxAppOpenAd for its adapter: a successful load moves adState to
 * READY and a failure to FAILED. The display and click callbacks are empty because
 * MaxAppOpenAdapter.show replaces this listener before showing.
 */
package com.google.android.ad.aoa.adapters

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.google.android.ad.AdState

class MaxAppOpenLoadListener(private val owner: MaxAppOpenAdapter) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        owner.adState.value = AdState.READY
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // The failed ad is dropped so the next load builds a new one.
        owner.ad = null
        owner.adState.value = AdState.FAILED
    }

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
}
