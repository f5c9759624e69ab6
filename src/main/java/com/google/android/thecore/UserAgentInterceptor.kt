package com.google.android.thecore

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the User-Agent header where the request carries none: the given one, else the app's
 * (DefaultHttpClient.userAgent). A User-Agent already on the request (a media server's, from a
 * lazy URL's answer) is kept.
 */
class UserAgentInterceptor(private val userAgent: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked first because header() below would replace an existing User-Agent.
        if (chain.request().header("User-Agent") != null) return chain.proceed(chain.request())
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent ?: DefaultHttpClient.userAgent)
            .build()
        return chain.proceed(request)
    }
}
