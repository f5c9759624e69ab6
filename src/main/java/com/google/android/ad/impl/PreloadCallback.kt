/*
 * Connects a callback-style request to a suspended coroutine. Success resumes it with the response
 * cast to ApiResult, and failure resumes it by throwing the exception. Each instance should get
 * only one of these calls, because a continuation can be resumed only once.
 */
package com.google.android.ad.impl

import com.google.android.api3.ApiResult
import com.google.android.api3.PendingResult
import com.google.android.api3.ResponseCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class PreloadCallback(private val k: CancellableContinuation<ApiResult>) : ResponseCallback {
    override fun onSuccess(sender: PendingResult, response: Any?) {
        println("ADMGR Preload successes")
        k.resume(response as ApiResult)
    }

    override fun onFailure(sender: PendingResult, exception: Exception) {
        println("ADMGR Preload failed: $exception")
        k.resumeWithException(exception)
    }

}
