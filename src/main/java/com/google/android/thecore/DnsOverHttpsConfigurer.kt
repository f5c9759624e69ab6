package com.google.android.thecore

import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.e1
import okhttp3.j1

class DnsOverHttpsConfigurer(private val cache: HttpClientBase) : (j1) -> Unit {

    override fun invoke(builder: j1) {
        builder.configureDnsOverHttps()
    }

    private fun j1.configureDnsOverHttps() {
        // The resolver gets its own client. Passing a null configure keeps that client from
        // installing DNS over HTTPS on itself.
        val bootstrapClient = cache.createClient(AdTestConfig.context, true, null, null, null)
        val doh = okhttp3.dnsoverhttps.b().apply {
            a = bootstrapClient
            b = e1.k.c(String.fromBase64(byteArrayOf(
                104, 116, 116, 112, 115, 58, 47, 47, 49, 46, 49, 46, 49, 46, 50, 47, 100, 110, 115, 45, 113, 117,
                101, 114, 121
            )))
            // Fixed bootstrap addresses let the resolver reach its host without an ordinary DNS
            // lookup.
            e = listOf(
                try { InetAddress.getByAddress(byteArrayOf(1,1,1,2)) } catch (e: UnknownHostException) { throw RuntimeException(e) },
                try { InetAddress.getByAddress(byteArrayOf(1,0,0,2)) } catch (e: UnknownHostException) { throw RuntimeException(e) }
            )
            c = false
        }
        val dns = doh.build()
        // D is cleared only when the resolver changes, as with the proxy in DefaultHttpClient.
        if (dns != l) {
            D = null
        }
        l = dns
    }

}
