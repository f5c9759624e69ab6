package com.example.android.uamp

/**
 * Each invoke builds a new instance bound to the service.
 */
class DataSourceFactoryProvider(private val service: MusicService) :
    () -> com.google.android.exoplayer2.upstream.d0 {
    override fun invoke(): com.google.android.exoplayer2.upstream.d0 {
        return com.google.android.exoplayer2.upstream.d0(service, BaseDataSourceFactory())
    }
}
