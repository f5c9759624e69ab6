/*
 * Listener that resumes the load's continuation once the interstitial finishes loading. A
 * successful load and a failed one both resume with null, so the caller learns the outcome from
 * the ad's isReady rather than from this value. The display and click callbacks do nothing.
 */
package com.google.android.ad.interstitial.adapter

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class MaxAdLoadListener(
    private val continuation: CancellableContinuation<Any?>
) : MaxAdListener {
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        continuation.resumeWith(Result.success(null))
    }

    override fun onAdLoaded(ad: MaxAd) {
        continuation.resume(null)
    }

    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onAdHidden(ad: MaxAd) {}
}
