/*
 * Cancellation handler that removes the SDK-wide interstitial listener; it holds no state, so one
 * object serves every call.
 */
package com.google.android.ad.interstitial.adapter

import com.ironsource.mediationsdk.IronSource

internal object IronSourceCleanup : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        IronSource.setLevelPlayInterstitialListener(null)
    }
}
