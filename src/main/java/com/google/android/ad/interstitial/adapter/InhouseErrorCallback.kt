package com.google.android.ad.interstitial.adapter

import com.google.android.ad.interstitial.adapter.inhouse.InHouseWebViewHolder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class InhouseErrorCallback(
    private val continuation: CancellableContinuation<Any>
) {
    /**
     * Unhooks the listener first, then fails the continuation with the error code as its message.
     */
    fun onFailed(ad: InHouseWebViewHolder, error: Int) {
        ad.adListener = null
        continuation.resumeWithException(Exception(error.toString()))
    }
}
