/*
 * Turns a DataSpec whose URI host is "lazy" into the real request that DownloadRegistry.endPoint
 * resolves for it, and passes any other spec through unchanged. Resolved responses are kept in the
 * shared activeDownloads map, keyed by the lazy URI and guarded by locking on that map. A miss
 * sends a request, gives the pending job to the data source, and blocks while polling a flag that
 * DownloadCompletionListener sets. The result takes URI, method, headers and body from the
 * response, and its User-Agent header is then moved onto the data source.
 */
package com.example.android.uamp

import android.net.Uri
import com.google.android.api3.dL
import com.google.android.api3.downloader.DownloadRequest
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.play.core.appupdate.ItemFields
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref

class CacheAwareDataSpecOpener(private val dataSource: DownloaderDataSource) : Function1<DataSpec, DataSpec> {
    override operator fun invoke(dataSpec: DataSpec): DataSpec {
        var done = false
        var result = dataSpec
        val assigner = DownloadJobAssigner(dataSource)
        if (dataSpec.uri.host == "lazy") {
            // cached entries live for ten minutes
            synchronized(DownloadRegistry.activeDownloads) {
                // Loops over a copy of the keys so entries can be removed from the live map. An
                // entry is dropped when it is missing or more than 600000 ms old; for example, one
                // stored 600001 ms ago is removed.
                val expiredEntries = HashSet(DownloadRegistry.activeDownloads.keys)
                expiredEntries.forEach {
                    if (DownloadRegistry.activeDownloads[it]?.let { entry ->
                            System.currentTimeMillis() - entry.timestamp <= 600000
                        } != true) {
                        DownloadRegistry.activeDownloads.remove(it)
                    }
                }
            }
            val activeEntry = synchronized(DownloadRegistry.activeDownloads) { DownloadRegistry.activeDownloads[dataSpec.uri] }
            val response = activeEntry?.let {
                // The age is checked again when the entry is read, and an entry exactly 600000 ms
                // old still counts as fresh.
                if (System.currentTimeMillis() - activeEntry.timestamp <= 600000) activeEntry.response else null
            } ?: run {
                val completed = Ref.BooleanRef()
                val result = DownloadRegistry.endPoint.dL(
                    ItemFields.newItem(JsonObject().apply {
                        addProperty("url", dataSpec.uri.toString())
                        JsonObject().apply {
                            dataSpec.uri.queryParameterNames.forEach {
                                addProperty(it, dataSpec.uri.getQueryParameter(it))
                            }
                        }.also {
                            add("extra", it)
                        }
                    }, null))
                result.addCallback(DownloadCompletionListener(completed))
                // Storing the job on the data source lets its close() clear a request that is
                // still pending.
                assigner(result)
                // wait up to 30 seconds for the download request to finish
                var millis = 30000
                // Polls every 100 ms, so there are at most 300 checks, and a job with no response
                // when the loop ends yields null.
                while (!completed.element && millis > 0) {
                    Thread.sleep(100)
                    millis -= 100
                }
                (result.response as DownloadRequest?)
            }
            // A missing response aborts the open with a bad-HTTP-status DataSourceException.
            if (response != null) {
                result = dataSpec.buildUpon().apply {
                    setUri(Uri.parse(response.uri))
                    setHttpMethod(response.method)
                    // Response headers are laid over the spec's own headers and win on equal keys;
                    // with no response headers, the original headers stay.
                    response.headers?.let { headers -> dataSpec.httpRequestHeaders.toMutableMap().also { headers.forEach { (key, value) -> it[key] = value } } }
                        ?.let {
                            setHttpRequestHeaders(it)
                        }
                    response.body?.let {
                        setHttpBody(it)
                    }
                }.build()
                // A cache hit also reaches this line and is stored again with a new timestamp, so
                // each use restarts its ten minutes.
                synchronized(DownloadRegistry.activeDownloads) {
                    DownloadRegistry.activeDownloads[dataSpec.uri] = CachedDownloadResponse(response)
                }
            } else {
                throw DataSourceException(com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)
            }
            done = true
        }
        if (done) {
            result = try {
                // A User-Agent header is moved onto the data source and removed from the request
                // headers, and any exception here returns the unresolved original spec.
                result.httpRequestHeaders["User-Agent"]?.let {
                    dataSource.userAgent = it
                    result.httpRequestHeaders.toMutableMap().apply {
                        remove("User-Agent")
                        result = result.withRequestHeaders(this)
                    }
                }
                result
            } catch (e: Exception) {
                dataSpec
            }
        } else {
            result = dataSpec
        }
        return result
    }
}
