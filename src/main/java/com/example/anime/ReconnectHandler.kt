/*
 * Starts ResetAdsCoroutine in the ad scope each time connectivity reports true; false does
 * nothing.
 */
package com.example.anime

import com.google.android.ad.AdDispatchers
import com.google.android.ad.ResetAdsCoroutine
import kotlinx.coroutines.launch

object ReconnectHandler : ((Boolean) -> Unit) {
    override fun invoke(isConnected: Boolean) {
        if (isConnected) {
            AdDispatchers.scope.launch(block = ResetAdsCoroutine(null))
        }
    }
}
