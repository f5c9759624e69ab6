/*
 * An OkHttp data source that sends each opened DataSpec through CacheAwareDataSpecOpener before
 * the HTTP open, and clears any endpoint job left on it when closed.
 */
package com.example.android.uamp

import com.google.android.api3.PendingResult
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.common.base.Predicate
import okhttp3.CacheControl
import okhttp3.Call

class DownloaderDataSource(
    callFactory: Call.Factory,
    userAgent: String?,
    cacheControl: CacheControl?,
    transferListener: HttpDataSource.RequestProperties?,
    predicate: Predicate<String>?
): OkHttpDataSource(callFactory, userAgent, cacheControl, transferListener, predicate) {
    @JvmField var downloadJob: PendingResult? = null
    override fun close() {
        downloadJob?.clear()
        super.close()
    }
    override fun open(dataSpec: DataSpec): Long {
        // A new opener runs for each open, and it can block the calling thread for up to 30 s or
        // throw before super.open runs.
        return super.open(CacheAwareDataSpecOpener(this)(dataSpec))
    }
    companion object {
        @JvmField val defaultFlags = 0
    }
}
