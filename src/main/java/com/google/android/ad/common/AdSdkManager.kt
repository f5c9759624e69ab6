/*
 * Starts AppLovin SDK initialization per account id and lets callers suspend until it ends.
 * initSdk launches an async job in AdDispatchers.scope and records it in initJobs;
 * ensureInitialized joins that job, or starts one and then retries.
 */
package com.google.android.ad.common

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.google.android.ad.AdDispatchers
import com.google.android.gms.internal.consent_sdk.JsonFields
import com.google.android.thecore.AppEnvironment
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

object AdSdkManager {
    // Pending SDK initializations, keyed by account id
    val initJobs = HashMap<String, Deferred<Boolean>>()

    fun initSdk(context: Context, accountId: String) {
        JsonFields.checkMainThread()
        val sdk = AppLovinSdk.getInstance(accountId, AppLovinSdkSettings(context), context)
        if (sdk.isInitialized) return
        // A new job starts only when none is recorded or the recorded one is no longer active, so
        // callers during an initialization share one job.
        if (initJobs[accountId]?.isActive != true) {
            val initJob = AdDispatchers.scope.async {
                if (sdk.isInitialized) return@async true
                sdk.mediationProvider = "max"
                sdk.settings.setVerboseLogging(AppEnvironment.isVerboseLogging())
                // The continuation is handed to AppLovinInitListener, and the job completes with
                // whatever Boolean it is resumed with.
                suspendCancellableCoroutine<Boolean> {
                    sdk.initializeSdk(AppLovinInitListener(it, sdk))
                }
            }
            initJobs[accountId] = initJob
        }
    }

    suspend fun ensureInitialized(context: Context, accountId: String) {
        JsonFields.checkMainThread()
        val sdk = AppLovinSdk.getInstance(accountId, AppLovinSdkSettings(context), context)
        if (sdk.isInitialized) return
        val initJob = initJobs[accountId]
        if (initJob != null) {
            // join waits for the job to end without reading its Boolean result; a job that has
            // already finished returns at once.
            initJob.join()
            return
        }
        initSdk(context, accountId)
        // Give the started initialization a moment, then wait for it
        delay(100)
        ensureInitialized(context, accountId)
    }
}
