package com.google.android.api3.notice

import com.google.android.api3.ApiResult
import com.google.android.api3.Worker
import com.google.android.api3.Yt2WorkerId
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Asks the server for the current notice; NoticeListener puts each answer into noticeFlow.
 */
class NoticeWorker : Worker<NoticeResponse>(Yt2WorkerId, "NOTICE") {
    /**
     * Starts at null, which means no notice has arrived yet.
     */
    val noticeFlow = MutableStateFlow<NoticeResponse?>(null)

    /**
     * This is what makes NoticeListener's cast to NoticeResponse safe to rely on.
     */
    override fun createResponse(result: ApiResult): ApiResult = NoticeResponse(result)
}
