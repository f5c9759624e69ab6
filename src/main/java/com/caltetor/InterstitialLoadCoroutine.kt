package com.caltetor

import com.google.android.ad.interstitial.InterstitialManager2

class InterstitialLoadCoroutine(private val host: BaseNavActivity<*>) {
    suspend fun run() {
        // Waits for the manager to initialize so unit "0" exists before it is shown.
        InterstitialManager2.waitUntilInitialized()
        InterstitialManager2.tryShowUnit(
            activity = host,
            unitName = "0",
            isPrimaryLoad = true
        )
    }
}
