package com.google.android.thecore

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the User-Agent header: the given one, else the app's (DefaultHttpClient.userAgent).
 */
class UserAgentInterceptor(private val userAgent: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent ?: DefaultHttpClient.userAgent)
            .build()
        return chain.proceed(request)
    }
}
