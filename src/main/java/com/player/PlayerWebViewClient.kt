package com.player

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Forwards page-start and page-finish events and routes requests through the configured ignore and
 * block rules.
 */
class PlayerWebViewClient(private val config: PlayerConfig = PlayerConfig()) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        // The callback is empty, so any script result is discarded.
        count++
        config.jsForStateFinish?.let { view.evaluateJavascript(it) { } }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        config.jsForStateStart?.let { view.evaluateJavascript(it) { } }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // The ignore rule is checked first: a match returns null, the normal load, and the block
        // rule is never checked.
        val ignoreRule = config.ignoreUrlRegex
        if (ignoreRule != null && RequestMatcher.matches(ignoreRule, request, null)) {
            return null
        }
        val blockRule = config.blockUrlRegex
        if (blockRule != null && RequestMatcher.matches(blockRule, request, null)) {
            // An empty response keeps the request from loading
            return WebResourceResponse(null, null, null)
        }
        return null
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val ignoreRule = config.ignoreUrlRegex
        // Returning false lets the WebView load the URL itself; returning true cancels the
        // navigation.
        if (ignoreRule != null && RequestMatcher.matches(ignoreRule, request, "MAIN2")) {
            return false
        }
        val blockRule = config.blockUrlRegex
        if (blockRule != null && RequestMatcher.matches(blockRule, request, "MAIN2")) {
            return true
        }
        return false
    }

    companion object {
        /** Pages finished by any player client so far. */
        @JvmField
        var count = 0
    }
}
