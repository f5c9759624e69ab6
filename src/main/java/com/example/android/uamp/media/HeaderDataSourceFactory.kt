package com.example.android.uamp.media

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * HTTP data sources whose requests carry the headers last set; a source's stream needs the
 * headers its page handed over.
 */
class HeaderDataSourceFactory : DataSource.Factory {
    /**
     * Follows redirects between http and https, which DefaultHttpDataSource does not by default.
     */
    private val factory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)

    /**
     * Replaces the previous header set rather than adding to it.
     */
    fun setDefaultRequestProperties(headers: Map<String, String>) {
        factory.setDefaultRequestProperties(headers)
    }

    override fun createDataSource(): DataSource = factory.createDataSource()
}
