package com.google.android.ad.interstitial

import android.content.Context

/**
 * Receives the tagged event names built by InterstitialUnit.
 */
abstract class AdEventListener(context: Context) {
    @Suppress("unused")
    abstract fun logEvent(event: String)
}
