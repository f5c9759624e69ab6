package com.google.android.api3.notice

import com.google.android.api3.PendingResult
import com.google.android.api3.ResponseCallback

/**
 * Hands each notice answer on to the worker's noticeFlow; a failure leaves the last notice.
 */
class NoticeListener(private val worker: NoticeWorker) : ResponseCallback {
    override fun onSuccess(pendingResult: PendingResult, fetchResult: Any?) {
        // The cast holds because NoticeWorker.createResponse builds a NoticeResponse. Each answer
        // replaces the previous notice.
        worker.noticeFlow.value = fetchResult as NoticeResponse
    }

    override fun onFailure(pendingResult: PendingResult, e: Exception) {
    }
}
