package com.google.android.thecore

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okio.buffer

class OfflineCacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // When network.isOffline() is true, the request never reaches the network; an empty synthetic 500
        // response is returned instead.
        return if (AppEnvironment.network.isOffline()) { Response.Builder().apply {
            code(500)
            protocol(Protocol.HTTP_1_0)
            message("")
            body(okhttp3.internal.http.RealResponseBody("text/html", 0L, EmptySource().buffer()))
            request(request)
        }.build() } else chain.proceed(request)
    }
}
