/*
 * Wraps an Audience Network interstitial whose loaded ad exists only as the completed value of
 * loadJob, so readiness and destroy both read it from that deferred. init starts the shared SDK
 * initialization once on AdDispatchers.scope. loadAd delegates to facebookAdLoad in the caller's
 * scope. showAdAndWait suspends and exposes its continuation through the internal showContinuation
 * field, which this class never resumes.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import android.content.Context
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.google.android.ad.caiao.NetworkConfig
import com.google.android.ad.common.initFacebook
import com.google.android.ad.common.FacebookInitHolder
import com.google.android.ad.AdDispatchers
import com.google.android.gms.internal.consent_sdk.JsonFields
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class FacebookInterstitialAdapter : AdNetworkAdapter() {

  companion object

  var expiryTime: Long = 1578996378000

  internal var loadJob: Deferred<InterstitialAd>? = null
  internal var showContinuation: CancellableContinuation<Boolean>? = null

  override fun destroy() {
    // The ad is read from loadJob before the job is cancelled and cleared, because afterwards
    // getLoadedAd would return null.
    getLoadedAd()?.destroy()
    loadJob?.cancel()
    loadJob = null
  }

  override fun isLoading(): Boolean =
    loadJob?.isActive == true

  override suspend fun loadAd(activity: Activity): Boolean =
      coroutineScope { facebookAdLoad(this, this@FacebookInterstitialAdapter, activity) }

  override fun isReady(): Boolean =
    getLoadedAd() != null

  override fun init(context: Context, config: NetworkConfig) {
    // The async init captures the application context rather than the context passed in.
    val appContext = context.applicationContext
    this.config = config
    JsonFields.checkMainThread()

    if (!AudienceNetworkAds.isInitialized(appContext)) {
      // Start the SDK initialization only when no initialization is already running
      if (FacebookInitHolder.initJob?.isActive != true) {
        FacebookInitHolder.initJob = AdDispatchers.scope.async(
            block = { initFacebook(appContext, config) }
        )
      }
    }
  }

  override suspend fun showAdAndWait(activity: Activity): Boolean {
    val ad = getLoadedAd() ?: return false
    // Clearing loadJob before showing makes isReady and isLoading false, so the same ad cannot be
    // shown a second time.
    loadJob = null
    return suspendCancellableCoroutine { cont ->
      cont.invokeOnCancellation {
        // On cancellation the stored continuation is dropped so no stale one stays reachable.
        showContinuation = null
      }
      showContinuation = cont
      ad.show()
    }
  }

  // Only a load that completed without an exception yields a usable ad
  private fun getLoadedAd(): InterstitialAd? = try {
    // getCompleted is only reached for a completed, non-failed job, so a cancelled or failed load
    // yields null. The ad must also still be loaded and not invalidated. Anything else that throws
    // also yields null.
    loadJob
        ?.takeIf { it.isCompleted && it.getCompletionExceptionOrNull() == null }
        ?.getCompleted()
        ?.takeIf { it.isAdLoaded && !it.isAdInvalidated }
  } catch (ignored: Throwable) {
    null
  }
}
