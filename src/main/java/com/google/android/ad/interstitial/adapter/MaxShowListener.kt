/*
 * Resolves the wait in maxShow from MAX callbacks. A display failure destroys the adapter and
 * yields false, and hiding yields true. The isActive checks drop any callback after the first
 * resume, and load and click events are ignored.
 */
package com.google.android.ad.interstitial.adapter

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import kotlinx.coroutines.CancellableContinuation

class MaxShowListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val adapterImpl: MaxInterstitialAdapter
) : MaxAdListener {
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        if (continuation.isActive) {
            adapterImpl.destroy()
            continuation.resumeWith(Result.success(false))
        }
    }

    /**
     * No destroy happens here, because maxShow already cleared interstitialAd when showAd
     * returned.
     */
    override fun onAdHidden(ad: MaxAd) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(true))
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }
}
