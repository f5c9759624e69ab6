/*
 * Translates AdMob full-screen events for a shown ad into the adapter's playState: shown becomes
 * PLAYED, an impression IMPRESSED, a show failure FAILED and a dismissal DISMISSED.
 * AdMobAppOpenAdapter.show attaches it just before calling ad.show and sets PREPARE right after
 * that call.
 */
package com.google.android.ad.aoa.adapters

import com.google.android.ad.PlayState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdMobFullScreenCallback(private val adapter: AdMobAppOpenAdapter) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        adapter.playState.value = PlayState.PLAYED
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        adapter.playState.value = PlayState.FAILED
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adapter.playState.value = PlayState.IMPRESSED
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        adapter.playState.value = PlayState.DISMISSED
    }
}
