package com.dravinor.play.get

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.thecore.AppContextHolder
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst

/**
 * Loads a source's page in a hidden WebView; the page's script hands the stream it found to
 * ANDROID.onResult({url, headers}) or its failure to ANDROID.onError(message).
 */
@SuppressLint("SetJavaScriptEnabled")
class WebSourceLoader(val source: VideoSource) {
    /**
     * Each method names the loader it concerns, so one callback can serve several loaders.
     */
    interface SourceLoaderCallback {
        fun onStart(loader: WebSourceLoader)
        fun onSuccess(loader: WebSourceLoader, response: SourceResults.SourceResult)
        fun onCancel(loader: WebSourceLoader)
        fun onError(loader: WebSourceLoader, exception: Exception)
    }

    /**
     * Null once the loader is dropped, so a late result goes nowhere.
     */
    var callback: SourceLoaderCallback? = null

    /**
     * JavaScript interface calls arrive on a WebView background thread; they are posted here so
     * every callback runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    val webView = WebView(AppContextHolder.context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // The page's script reaches Bridge as window.ANDROID; renaming it breaks the script's
        // calls.
        addJavascriptInterface(Bridge(), "ANDROID")
        webViewClient = object : WebViewClient() {
            // WebView calls this for each page start, so a redirecting page may report onStart
            // more than once.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                callback?.onStart(this@WebSourceLoader)
            }

            // Page resources go through the WebView cache that TheApplication sets up.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                WebViewCacheInterceptorInst.getInstance().interceptRequest(request)

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failing subresources are ignored; only a failing main page ends the load with an
                // error.
                if (request.isForMainFrame) {
                    callback?.onError(this@WebSourceLoader, Exception(error.description.toString()))
                }
            }
        }
    }

    inner class Bridge {
        @JavascriptInterface
        fun onResult(json: String) {
            mainHandler.post {
                // Text that is not a JSON object goes to onError instead of onSuccess.
                val result = try {
                    SourceResults.SourceResult(1, json)
                } catch (e: Exception) {
                    callback?.onError(this@WebSourceLoader, e)
                    return@post
                }
                callback?.onSuccess(this@WebSourceLoader, result)
            }
        }

        @JavascriptInterface
        fun onError(message: String) {
            mainHandler.post { callback?.onError(this@WebSourceLoader, Exception(message)) }
        }
    }
}
