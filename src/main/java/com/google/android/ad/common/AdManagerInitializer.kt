/*
 * Starts Google Mobile Ads initialization and keeps it as a shared Deferred. initialize must run
 * on the main thread. It launches an async job in AdDispatchers.scope that suspends until
 * MobileAdsInitListener resumes it. The job is stored in initJob so other code can await the same
 * result.
 */
package com.google.android.ad.common

import android.content.Context
import com.google.android.ad.AdDispatchers
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.consent_sdk.JsonFields
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

// Tách riêng object để quản lý init Google Mobile Ads
object AdManagerInitializer {
    var initJob: Deferred<Boolean>? = null

    fun initialize(context: Context) {
        JsonFields.checkMainThread()
        val currentJob = initJob
        // A new job starts only when there is none or the last one was cancelled. A running or
        // completed job is reused, so repeated calls do not initialize again.
        if (currentJob == null || currentJob.isCancelled) {
            initJob = AdDispatchers.scope.async {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    MobileAds.initialize(context, MobileAdsInitListener(continuation))
                }
            }
        }
    }
}
