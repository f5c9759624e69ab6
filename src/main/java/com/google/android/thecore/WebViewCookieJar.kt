package com.google.android.thecore

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Shares cookies between the app clients and WebView through the WebView cookie store.
 */
class WebViewCookieJar : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val manager = CookieManager.getInstance()
        // Each cookie is set on its own, in its full Set-Cookie form, under the response URL.
        cookies.forEach { manager.setCookie(url.toString(), it.toString()) }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val header = CookieManager.getInstance().getCookie(url.toString()) ?: return emptyList()
        // getCookie returns one "a=1; b=2" header. Each pair is parsed on its own, and pairs that
        // fail to parse are dropped.
        return header.split(";").mapNotNull { Cookie.parse(url, it.trim()) }
    }
}
