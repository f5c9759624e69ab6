package com.google.android.api3.modules.webview

/**
 * Holds the request matcher of the script sandbox WebView.
 */
object WebViewController {
    /**
     * Null until something sets it. Java reads it as a plain static field.
     */
    @JvmField
    var matcher: RequestMatcher? = null
}

/**
 * Decides which requests of the sandbox WebView are let through.
 */
class RequestMatcher(val rule: Regex)
