package com.google.android.thecore

import okhttp3.g1
import okhttp3.n1
import okhttp3.u1
import okhttp3.v1

class OfflineCacheInterceptor : g1 {

    override fun a(chain: okhttp3.internal.http.h): v1 {
        val request = chain.e
        // When network.b() is true, the request never reaches the network; an empty synthetic 500
        // response is returned instead.
        return if (AdTestConfig.network.b()) { u1().apply {
            c = 500
            b = n1.HTTP_1_0
            d = ""
            g = okhttp3.internal.http.i("text/html", 0L, UnimplementedSource())
            a = request
        }.a() } else chain.b(request)
    }
}
