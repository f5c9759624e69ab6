/*
 * Logs the Audience Network init message and resumes the waiting coroutine with the result's
 * success flag.
 */
package com.google.android.ad.common

import android.util.Log
import com.facebook.ads.AudienceNetworkAds
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FacebookInitListener(
    private val continuation: CancellableContinuation<Boolean>
) : AudienceNetworkAds.InitListener {
    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        Log.d("FBAudienceNetwork", result.message)
        // Skipped if the coroutine was already cancelled.
        if (continuation.isActive) {
            continuation.resume(result.isSuccess)
        }
    }
}
