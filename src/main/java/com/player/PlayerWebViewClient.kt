package com.player

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Forwards page-start and page-finish events and routes requests through the configured block and
 * allow rules.
 */
class PlayerWebViewClient(private val config: PlayerConfig) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        // The callback is empty, so any script result is discarded.
        config.pageFinishedScript?.let { view.evaluateJavascript(it) { } }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        config.pageStartedScript?.let { view.evaluateJavascript(it) { } }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // The block rule is checked first: a match returns null, the normal load, and the allow
        // rule is never checked.
        val blockRule = config.blockRule
        if (blockRule != null && RequestMatcher.matches(blockRule, request, null)) {
            return null
        }
        val allowRule = config.allowRule
        if (allowRule != null && RequestMatcher.matches(allowRule, request, null)) {
            // An empty response keeps the request from loading
            return WebResourceResponse(null, null, null)
        }
        return null
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val blockRule = config.blockRule
        // Returning false lets the WebView load the URL itself; returning true cancels the
        // navigation.
        if (blockRule != null && RequestMatcher.matches(blockRule, request, "MAIN2")) {
            return false
        }
        val allowRule = config.allowRule
        if (allowRule != null && RequestMatcher.matches(allowRule, request, "MAIN2")) {
            return true
        }
        return false
    }
}
