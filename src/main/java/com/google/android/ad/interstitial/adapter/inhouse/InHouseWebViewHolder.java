/*
 * Builds the WebView for a house ad, with JavaScript enabled, a JsBridge exposed to page scripts
 * as Ads, and an AdWebViewClient bound to this holder. The view is stored in a static field, so
 * each new holder replaces the one TheWebViewActivity will attach. A local broadcast receiver for
 * the __onClose action that JsBridge sends is registered on construction and unregistered in
 * finalize.
 */
package com.google.android.ad.interstitial.adapter.inhouse;

import android.content.Context;
import android.content.IntentFilter;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.ad.interstitial.adapter.InhouseLoadCallback;

public final class InHouseWebViewHolder {
    public InHouseWebViewHolder(Context context) {
        webView = createWebView(context);

        // Subscribe broadcast receiver
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("__onClose");
        LocalBroadcastManager.getInstance(context).registerReceiver(closeReceiver, intentFilter);
    }

    /**
     * Initialized before the constructor body runs, so it is non-null when registered.
     */
    public final CloseActionReceiver closeReceiver = new CloseActionReceiver(this);
    public static WebView webView;
    public InhouseLoadCallback adListener;

    @Override
    public final void finalize() throws Throwable {
        LocalBroadcastManager.getInstance(webView.getContext()).unregisterReceiver(closeReceiver);
        super.finalize();
    }

    public final WebView createWebView(Context context) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(context), "Ads");
        webView.setWebViewClient(new AdWebViewClient(this));
        return webView;
    }
}
