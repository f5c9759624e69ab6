/*
 * Each call builds a new DefaultDataSource.Factory on the service context, with a new
 * OkHttpDataSourceFactory as its upstream source for network URIs.
 */
package com.example.android.uamp

class DataSourceFactoryProvider(private val service: MusicService) :
    () -> com.google.android.exoplayer2.upstream.DefaultDataSource.Factory {
    override fun invoke(): com.google.android.exoplayer2.upstream.DefaultDataSource.Factory {
        return com.google.android.exoplayer2.upstream.DefaultDataSource.Factory(service, OkHttpDataSourceFactory())
    }
}
