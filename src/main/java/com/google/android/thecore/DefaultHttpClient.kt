package com.google.android.thecore

import android.content.Context
import java.net.Proxy
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object DefaultHttpClient : HttpClientBase() {
    var userAgent: String = getUserAgent(AppEnvironment.context)
    /** Callers that reach the object as `DefaultHttpClient.instance`. */
    @JvmStatic val instance: DefaultHttpClient get() = this

    override fun createClient(context: Context, withUserAgent: Boolean, interceptor: Interceptor?, configure: ((OkHttpClient.Builder) -> Unit)?, userAgent:String?): OkHttpClient {
        // The shared user agent is recomputed on every build.
        DefaultHttpClient.userAgent = getUserAgent(context)
        val builder = OkHttpClient.Builder()
        builder.cache(httpCache)
        builder.proxy(Proxy.NO_PROXY)
        builder.cookieJar(cookieJar)
        val interceptors = builder.interceptors()
        interceptor?.let { interceptors.add(it) }
        if (withUserAgent){
            // This is the nullable parameter, not the property refreshed above.
            interceptors.add(UserAgentInterceptor(userAgent))
        }
        // Added after the other interceptors, so it runs last among them.
        interceptors.add(OfflineCacheInterceptor())
        // Runs last, so it can override anything set above.
        configure?.invoke(builder)
        return builder.build()
    }

}
