/*
 * Waits for InterstitialManager to finish initialising, then requests a load of the unit named 0
 * for the host activity with anyway set.
 */
package com.caltetor

import com.google.android.ad.interstitial.InterstitialManager

class InterstitialLoadCoroutine(private val host: BaseNavActivity<*>) {
    suspend fun run() {
        InterstitialManager.waitUntilInitialized()
        InterstitialManager.tryLoadUnit(
            activity = host,
            unitName = "0",
            anyway = true
        )
    }
}
