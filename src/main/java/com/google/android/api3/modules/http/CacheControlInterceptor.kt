package com.google.android.api3.modules.http

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Answers a GET the session has already fetched from the session's cache; other successful GETs
 * are stored there (by URL).
 */
class CacheControlInterceptor(private val session: HttpSession) : HttpInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only GETs are cached; other methods go straight to the network.
        if (request.method != "GET") return chain.proceed(request)
        val key = request.url.toString()
        // The cache keeps raw body bytes per URL. A hit never reaches the network and comes back
        // as a bare 200 with no headers or content type.
        val cached = session.cache[key] as ByteArray?
        if (cached != null) {
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(cached.toResponseBody(null)).build()
        }
        val response = chain.proceed(request)
        if (!response.isSuccessful) return response
        // Reading the bytes uses up the body, so the response is rebuilt below with the same
        // bytes.
        val bytes = response.body?.bytes() ?: return response
        session.cache[key] = bytes
        return response.newBuilder().body(bytes.toResponseBody(response.body?.contentType())).build()
    }
}
