package com.google.android.thecore

import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

class DnsOverHttpsConfigurer(private val cache: HttpClientBase) : (OkHttpClient.Builder) -> Unit {

    override fun invoke(builder: OkHttpClient.Builder) {
        builder.configureDnsOverHttps()
    }

    private fun OkHttpClient.Builder.configureDnsOverHttps() {
        // The resolver gets its own client. Passing a null configure keeps that client from
        // installing DNS over HTTPS on itself.
        val bootstrapClient = cache.createClient(AppEnvironment.context, true, null, null, null)
        val doh = okhttp3.dnsoverhttps.DnsOverHttps.Builder().apply {
            client(bootstrapClient)
            url(String.fromBytes(byteArrayOf(
                104, 116, 116, 112, 115, 58, 47, 47, 49, 46, 49, 46, 49, 46, 50, 47, 100, 110, 115, 45, 113, 117,
                101, 114, 121
            )).toHttpUrl())
            // Fixed bootstrap addresses let the resolver reach its host without an ordinary DNS
            // lookup.
            bootstrapDnsHosts(listOf(
                try { InetAddress.getByAddress(byteArrayOf(1,1,1,2)) } catch (e: UnknownHostException) { throw RuntimeException(e) },
                try { InetAddress.getByAddress(byteArrayOf(1,0,0,2)) } catch (e: UnknownHostException) { throw RuntimeException(e) }
            ))
            includeIPv6(false)
        }
        val dns = doh.build()
        dns(dns)
    }

}
