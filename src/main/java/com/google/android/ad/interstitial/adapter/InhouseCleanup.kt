/*
 * Cancellation handler that detaches the listener from the in-house ad holder; the throwable is
 * ignored.
 */
package com.google.android.ad.interstitial.adapter

import com.google.android.ad.interstitial.adapter.inhouse.InHouseWebViewHolder

internal class InhouseCleanup(
    private val inhouseAd: InHouseWebViewHolder
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        inhouseAd.adListener = null
    }
}
