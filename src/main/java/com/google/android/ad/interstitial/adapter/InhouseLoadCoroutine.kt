/*
 * Suspends while a shared WebView loads the configured adUnitId. The result arrives only through
 * the InhouseLoadCallback that is given the continuation and set as the holder's adListener.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import com.google.android.ad.interstitial.adapter.inhouse.InHouseWebViewHolder
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun inhouseLoad(activity: Activity, adapterImpl: InHouseInterstitialAdapter) =
    suspendCancellableCoroutine<Any> { continuation ->
        val holder = InHouseWebViewHolder(activity)
        // If the wait is cancelled, the holder is handed to InhouseCleanup.
        continuation.invokeOnCancellation(InhouseCleanup(holder))
        holder.adListener = InhouseLoadCallback(continuation)
        val adUnitId = adapterImpl.config.adUnitId
        // The WebView is shared and only created on first use
        if (InHouseWebViewHolder.webView == null) {
            InHouseWebViewHolder.webView = holder.createWebView(activity)
        }
        // The adUnitId string is passed straight to loadUrl as the address.
        InHouseWebViewHolder.webView!!.loadUrl(adUnitId)
    }
