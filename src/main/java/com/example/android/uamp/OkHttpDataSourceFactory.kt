package com.example.android.uamp

import com.google.android.exoplayer2.upstream.q
import com.google.android.exoplayer2.upstream.r
import com.google.android.exoplayer2.upstream.r0
import com.google.android.thecore.DefaultHttpClient
import com.google.android.thecore.newClient

class OkHttpDataSourceFactory(
    private val callFactory: okhttp3.q =
        DefaultHttpClient.instance.newClient(trackTransfers = true)
) : q {
    /**
     * Shared by every data source this factory creates.
     */
    private val transferListener = r0()
    override fun a(): r {
        // No user agent, cache control or predicate is passed.
        return DownloaderDataSource(callFactory, null, null, transferListener, null)
    }
}
