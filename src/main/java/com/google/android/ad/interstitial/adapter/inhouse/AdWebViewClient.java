package com.google.android.ad.interstitial.adapter.inhouse;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.ad.interstitial.adapter.InhouseLoadCallback;

/**
 * Completes the holder's pending load: a finished page makes the ad ready, an error on the main
 * page fails it with the error code. Only the first of these reaches the load.
 */
public final class AdWebViewClient extends WebViewClient {
    private final InHouseWebViewHolder holder;

    public AdWebViewClient(InHouseWebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        InhouseLoadCallback listener = holder.adListener;
        // Null once a load completed or the ad closed, so repeated finishes do nothing.
        if (listener != null) {
            listener.onLoaded(holder);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        InhouseLoadCallback listener = holder.adListener;
        // Errors on sub-resources such as images do not fail the load; only the main frame counts.
        if (listener != null && request.isForMainFrame()) {
            listener.onFailed(holder, error.getErrorCode());
        }
    }
}
