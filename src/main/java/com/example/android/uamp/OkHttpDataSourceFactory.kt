/*
 * Builds a new DownloaderDataSource on each call, and all of them share one call factory and one
 * RequestProperties instance.
 */
package com.example.android.uamp

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.thecore.DefaultHttpClient
import com.google.android.thecore.newClient

class OkHttpDataSourceFactory(
    private val callFactory: okhttp3.Call.Factory =
        DefaultHttpClient.newClient()
) : DataSource.Factory {
    private val transferListener = HttpDataSource.RequestProperties()
    override fun createDataSource(): DataSource {
        return DownloaderDataSource(callFactory, null, null, transferListener, null)
    }
}
