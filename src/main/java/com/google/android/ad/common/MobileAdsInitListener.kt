/*
 * Resumes the waiting Mobile Ads init coroutine when initialization completes.
 */
package com.google.android.ad.common

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MobileAdsInitListener(
    private val continuation: CancellableContinuation<Boolean>
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // Always resumes with true, whatever the adapter statuses in status say.
        continuation.resume(true)
    }
}
