/*
 * Turns the in-house ad's load callbacks into a result for a suspended caller. Each callback first
 * detaches the listener and then resumes the continuation, with the holder on success or with an
 * Exception carrying the error code on failure.
 */
package com.google.android.ad.interstitial.adapter

import com.google.android.ad.interstitial.adapter.inhouse.InHouseWebViewHolder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class InhouseLoadCallback(
    private val continuation: CancellableContinuation<Any>
) {
    fun onLoaded(ad: InHouseWebViewHolder) {
        ad.adListener = null
        continuation.resume(ad)
    }

    fun onFailed(ad: InHouseWebViewHolder, error: Int) {
        ad.adListener = null
        continuation.resumeWithException(Exception(error.toString()))
    }
}
