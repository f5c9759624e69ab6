package com.google.android.thecore

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The client bases a caller can ask [HttpClientFactory] for.
 */
enum class ClientProfile(val base: HttpClientBase) {
    /**
     * DEFAULT is the only profile.
     */
    DEFAULT(DefaultHttpClient)
}

/**
 * Builds clients for Java callers; a null context means the application context.
 */
object HttpClientFactory {
    /**
     * Java cannot use newClient's default arguments, so every argument is passed here. dohEnabled
     * is read each time a client is built.
     */
    @JvmStatic
    fun create(profile: ClientProfile, context: Context?, withUserAgent: Boolean, interceptor: Interceptor?, userAgent: String?): OkHttpClient =
        profile.base.newClient(context ?: AppEnvironment.context, withUserAgent, interceptor, userAgent)
}

/**
 * A client on this base, with DNS over HTTPS where the thecore.doh setting turns it on.
 */
fun HttpClientBase.newClient(context: Context = AppEnvironment.context, withUserAgent: Boolean = true, interceptor: Interceptor? = null, userAgent: String? = null): OkHttpClient =
    createClient(context, withUserAgent, interceptor, if (HttpClientBase.dohEnabled) DnsOverHttpsConfigurer(this) else null, userAgent)
