/*
 * Wraps an Ad Manager interstitial in the adapter's suspending load and show calls. loadAd waits
 * for the shared SDK init job, then runs at most one callback-bridged load at a time, kept in job
 * so isLoading can see it. The result is stored in loadedAd, which isReady checks. showAdAndWait
 * takes that ad, suspends until the ad is dismissed or fails, and clears it so it is shown only
 * once. destroy cancels any load and drops the ad and its callback.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import android.content.Context
import com.google.android.ad.caiao.NetworkConfig
import com.google.android.ad.common.AdManagerInitializer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.thecore.AppEnvironment
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AdManagerInterstitialAdapter : AdNetworkAdapter() {

  private var job: Job? = null
  private var loadedAd: AdManagerInterstitialAd? = null

  override fun destroy() {
    job?.cancel()
    job = null
    loadedAd?.fullScreenContentCallback = null
    loadedAd = null
  }

  override fun isLoading(): Boolean =
    job?.isActive == true

  override suspend fun loadAd(activity: Activity): Boolean = coroutineScope {
    // initJob must be non-null here or the !! throws; every load first waits for that job to
    // complete.
    AdManagerInitializer.initJob!!.join()
    if (isReady()) {
      true
    } else if (job?.isActive == true) {
      false
    } else {
      val deferred = async {
        val request = AdManagerAdRequest.Builder().build()
        // In test mode the fixed test unit string is used instead of config.adUnitId.
        val unitId = if (AppEnvironment.isTestMode()) "/6499/example/interstitial" else config.adUnitId
        suspendCancellableCoroutine<AdManagerInterstitialAd?> { cont ->
          AdManagerInterstitialAd.load(activity, unitId, request,
            object : AdManagerInterstitialAdLoadCallback() {
              override fun onAdFailedToLoad(adError: LoadAdError) {
                // A failed load resumes with null, so loadAd stores null and returns false; the
                // isActive check avoids resuming a cancelled continuation.
                if (cont.isActive) cont.resume(null)
              }

              override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                if (cont.isActive) cont.resume(interstitialAd)
              }
            })
        }
      }
      // Keeping the deferred in job makes isLoading true until await returns.
      job = deferred
      val ad = deferred.await()
      job = null
      loadedAd = ad
      ad != null
    }
  }

  override fun isReady(): Boolean =
    loadedAd != null

  override fun init(context: Context, config: NetworkConfig) {
    this.config = config
    AdManagerInitializer.initialize(context)
  }

  override suspend fun showAdAndWait(activity: Activity): Boolean {
    // With no loaded ad the call returns false without suspending or showing anything.
    val ad = loadedAd ?: return false
    return suspendCancellableCoroutine { cont ->
      cont.invokeOnCancellation {
        // Cancelling the waiting caller destroys the adapter, which also detaches this callback
        // from the ad.
        destroy()
      }
      ad.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
          super.onAdDismissedFullScreenContent()
          // Only dismissal reports true, so the caller resumes after the user closes the ad.
          cont.resume(true)
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
          super.onAdFailedToShowFullScreenContent(p0)
          if (cont.isActive) {
            destroy()
            cont.resume(false)
          }
        }
      }
      try {
        ad.show(activity)
        // The ad is cleared once show returns so it cannot be shown twice, and the continuation
        // waits for a callback. If show throws, the ad is dropped and the show reports false.
        loadedAd = null
      } catch (ignored: Throwable) {
        destroy()
        if (cont.isActive) cont.resume(false)
      }
    }
  }
}
