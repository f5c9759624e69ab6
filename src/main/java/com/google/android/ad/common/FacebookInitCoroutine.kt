/*
 * Initializes the Audience Network SDK as a suspend call that returns the SDK's success flag. In
 * debuggable builds it first turns on debug, test mode and the SDK debugger. It then builds init
 * settings with the config's optional mediation service and placement id, and suspends until
 * FacebookInitListener resumes it.
 */
package com.google.android.ad.common

import android.content.Context
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.google.android.ad.caiao.NetworkConfig
import com.google.android.thecore.AppEnvironment
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun initFacebook(context: Context, config: NetworkConfig): Boolean {
    // Chỉ bật chế độ test (Debug, Test Mode) khi đang ở môi trường Debug
    if (AppEnvironment.isDebuggable()) {
        AdSettings.setDebugBuild(true)
        AdSettings.setTestMode(true)
        AdSettings.turnOnSDKDebugger(context)
    }

    // No cancellation handler is registered, so the listener checks isActive before resuming.
    return suspendCancellableCoroutine { continuation ->
        val builder = AudienceNetworkAds.buildInitSettings(context)
        val mediationService = config.mediation_service
        if (mediationService != null) {
            builder.withMediationService(mediationService)
        }

        // Only the config's single adUnitId is passed as a placement.
        val placementIds = listOf(config.adUnitId)

        builder.withPlacementIds(placementIds)
        builder.withInitListener(FacebookInitListener(continuation))
        builder.initialize()
    }
}
