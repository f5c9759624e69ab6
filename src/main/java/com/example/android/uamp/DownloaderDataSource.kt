package com.example.android.uamp

import com.google.android.api3.PendingResult
import com.google.android.exoplayer2.a3
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.r0
import com.google.common.base.Predicate
import okhttp3.p
import okhttp3.q

class DownloaderDataSource(
    callFactory: q,
    userAgent: String?,
    cacheControl: p?,
    transferListener: r0?,
    predicate: Predicate<String>?
): a3(callFactory, userAgent, cacheControl, transferListener, predicate) {
    /**
     * Pending resolve request, cleared on close.
     */
    @JvmField var downloadJob: PendingResult? = null
    override fun close() {
        downloadJob?.clear()
        super.close()
    }
    /**
     * Every open goes through the lazy-URI resolver first, so the base class only sees the
     * resolved spec.
     */
    override fun g(dataSpec: DataSpec): Long {
        return super.g(CacheAwareDataSpecOpener(this)(dataSpec))
    }
    companion object {
        @JvmField val defaultFlags = 0
    }
}
