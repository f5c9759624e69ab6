/*
 * Stores a pending request in the data source's downloadJob field, replacing any earlier one.
 */
package com.example.android.uamp

import com.google.android.api3.PendingResult

class DownloadJobAssigner(private val dataSource: DownloaderDataSource) : Function1<PendingResult, Unit> {
    override operator fun invoke(job: PendingResult) {
        dataSource.downloadJob = job
    }
}
