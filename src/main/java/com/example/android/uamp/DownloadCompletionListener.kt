/*
 * Sets the shared flag on both success and failure, so a poller stops waiting without learning
 * which outcome happened.
 */
package com.example.android.uamp

import com.google.android.api3.PendingResult
import com.google.android.api3.ResponseCallback
import kotlin.jvm.internal.Ref

class DownloadCompletionListener(private val completed: Ref.BooleanRef) : ResponseCallback {
    override fun onSuccess(sender: PendingResult, response: Any?) {
        completed.element = true
    }
    override fun onFailure(sender: PendingResult, exception: Exception) {
        completed.element = true
    }
}
