package com.google.android.api3.modules.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client that keeps all navigation inside the page.
 */
public final class ApiWebViewClient extends WebViewClient {

    // Every request is answered with an empty response, so nothing is loaded from the network.
    @Override // android.webkit.WebViewClient, android.webkit.WebViewClient, android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return new WebResourceResponse(null, null, null);
    }

    @Override // android.webkit.WebViewClient, android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
    }
}
