/*
 * View model holding the workers created from a worker id. The notice worker is cleared and
 * subscribed at construction, then cleared again when the view model is discarded.
 */
package com.caltetor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.api3.ApiPayload
import com.google.android.api3.launchIn
import com.google.android.api3.notice.NoticeListener
import com.google.android.api3.notice.NoticeWorker
import com.google.android.api3.rconfig.RemoteConfigWorker

/**
 * 创建worker
 */
class WorkerViewModel(
    workerId: ApiPayload
) : ViewModel() {

    /**
     * Built on first read, which WorkerActivity does in onCreate.
     */
    val remoteConfigWorker by lazy { RemoteConfigWorker(workerId) }
    val noticeWorker by lazy { NoticeWorker() }

    init {
        MutableLiveData<Any?>(null)
        noticeWorker.clear()
        noticeWorker.launchIn().subscribe(
            NoticeListener(noticeWorker)
        )
    }

    override fun onCleared() {
        noticeWorker.clear()
    }

}
