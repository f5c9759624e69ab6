package com.google.android.thecore

import android.content.Context
import java.net.Proxy
import okhttp3.g1
import okhttp3.j1
import okhttp3.l1

object DefaultHttpClient : HttpClientBase() {
    var userAgent: String = getUserAgent(AdTestConfig.context)

    override fun createClient(context: Context, withUserAgent: Boolean, interceptor: g1?, configure: ((j1) -> Unit)?, userAgent:String?): l1 {
        // The shared user agent is recomputed on every build.
        DefaultHttpClient.userAgent = getUserAgent(context)
        val builder = j1()
        builder.k = httpCache
        val proxy = Proxy.NO_PROXY
        if (proxy != builder.m) {
            builder.D = null
        }
        builder.m = proxy
        builder.j = cookieJar
        val interceptors = builder.d_3
        interceptor?.let { interceptors.add(it) }
        if (withUserAgent){
            // This is the nullable parameter, not the property refreshed above.
            interceptors.add(UserAgentInterceptor(userAgent))
        }
        // Added after the other interceptors, so it runs last among them.
        interceptors.add(OfflineCacheInterceptor())
        // Runs last, so it can override anything set above.
        configure?.invoke(builder)
        return l1(builder)
    }

}
