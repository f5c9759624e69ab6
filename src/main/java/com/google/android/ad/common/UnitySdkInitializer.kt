/*
 * Starts Unity Ads initialization once per app key and lets callers wait for it. initializeAsync
 * stores a Deferred per key in pendingInits. That map is a plain HashMap, so both methods first
 * assert the main thread. awaitInitialization joins the stored job, or starts one and retries.
 * Both return at once when Unity Ads and mediation are already initialized.
 */
package com.google.android.ad.common

import android.content.Context
import com.google.android.ad.AdDispatchers
import com.google.android.gms.internal.consent_sdk.JsonFields
import com.google.android.thecore.AppEnvironment
import com.unity3d.ads.UnityAds
import com.unity3d.mediation.InitializationState
import com.unity3d.mediation.UnityMediation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

// Tách riêng object để quản lý queue khởi tạo Unity
object UnitySdkInitializer {
    // Theo dõi các tiến trình init đang chạy theo Game ID để chống gọi 2 lần
    private val pendingInits = HashMap<String, Deferred<Boolean>>()

    fun initializeAsync(context: Context, appKey: String) {
        JsonFields.checkMainThread()
        if (UnityAds.isInitialized() && UnityMediation.getInitializationState() == InitializationState.INITIALIZED) return

        val existingInit = pendingInits[appKey]
        // Only an active job blocks a restart. A completed or cancelled job for the key is
        // replaced.
        if (existingInit != null && existingInit.isActive) return

        pendingInits[appKey] = AdDispatchers.scope.async {
            // If Unity Ads is already initialized but mediation is not, the job completes with
            // true without calling initialize.
            if (!UnityAds.isInitialized()) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    UnityAds.initialize(
                        context,
                        appKey,
                        AppEnvironment.isDebuggable(),
                        UnityInitListener(continuation)
                    )
                }
            } else {
                true
            }
        }
    }

    suspend fun awaitInitialization(context: Context, appKey: String) {
        JsonFields.checkMainThread()
        if (UnityAds.isInitialized() && UnityMediation.getInitializationState() == InitializationState.INITIALIZED) return

        val activeInit = pendingInits[appKey]
        if (activeInit != null) {
            // join returns on completion or cancellation. The result and the mediation state are
            // not checked afterward.
            activeInit.join()
        } else {
            initializeAsync(context, appKey)
            // After a short wait, the recursive call usually finds the job that initializeAsync
            // just stored.
            delay(100)
            awaitInitialization(context, appKey)
        }
    }
}
