package com.google.android.api3.downloader

import com.google.android.api3.ApiResult
import com.google.android.api3.Worker
import com.google.android.api3.Yt2WorkerId

/**
 * Resolves a lazy media URL ({"url", "extra"}) into the request that fetches the real media.
 */
class DLEndPoint : Worker<DownloadRequest>(Yt2WorkerId, "LAZY_URL") {
    /**
     * Bypasses process, wrapResponse and wrap; the answer becomes a DownloadRequest directly.
     */
    override fun createResponse(result: ApiResult): ApiResult = DownloadRequest(result)
}
