package com.example.anime.ui.fragment.sup

import androidx.room.StoredObject
import com.google.android.api3.PendingResult
import com.google.android.play.core.appupdate.d
import com.google.gson.JsonPrimitive
import com.player.PlayerChromeClient
import com.player.PlayerConfig
import com.player.PlayerWebViewClient

/**
 * Applies a loaded source to the shared WebView, marks the chosen episode as the only active one
 * and ends the refresh spinner.
 */
internal class PlayerSetupCallback(
    private val fragment: SuperPlayerFragment,
    private val item: StoredObject
) : (PendingResult, SourceResponse) -> Unit {
    override fun invoke(result: PendingResult, response: SourceResponse) {
        fragment.requireBinding().swipeRefreshLayout.isRefreshing = false
        // Every item is cleared before the chosen one is set, so exactly one episode shows as
        // active.
        fragment.episodeAdapter.data.forEach { d.l(it as StoredObject).add("active", JsonPrimitive(false)) }
        d.l(item).add("active", JsonPrimitive(true))
        fragment.episodeAdapter.notifyDataSetChanged()

        val cfg = PlayerConfig(
            url = response.url,
            userAgent = response.userAgent,
            headers = response.headers,
            mimeType = response.mimeType,
            encoding = response.encoding,
            body = response.body,
            avatarImage = response.avatarImage,
            mprugEnabled = response.mprugEnabled,
            onActivityStop = response.onActivityStop,
            onActivityStart = response.onActivityStart,
            ignoreUrlRegex = response.ignoreUrlRegex,
            blockUrlRegex = response.blockUrlRegex,
            sources = response.sources,
            jsForStateStart = response.jsForStateStart,
            jsForStateFinish = response.jsForStateFinish,
            jsToGetCurrentTime = response.jsToGetCurrentTime,
            jsToSeek = response.jsToSeek,
            jsForDurationGetting = response.jsForDurationGetting,
            jsToPlayOrPause = response.jsToPlayOrPause
        )

        // With no bridge or no WebView, the episode list still updates but nothing is loaded.
        val pb = fragment.playerBridge ?: return
        pb.webView?.let { wv ->
            wv.stopLoading(); pb.config = cfg
            val s = wv.settings
            // A null user agent keeps whatever string the WebView already has.
            cfg.userAgent?.let { s.userAgentString = it }
            s.mediaPlaybackRequiresUserGesture = cfg.mprugEnabled
            wv.webChromeClient = PlayerChromeClient()
            wv.webViewClient = PlayerWebViewClient(cfg)

            // An inline body is loaded with the url as its base, so relative links resolve against
            // it. Otherwise the url is fetched, with headers only when given.
            if (cfg.body != null) {
                wv.loadDataWithBaseURL(cfg.url, cfg.body!!, cfg.mimeType, cfg.encoding, null)
            } else {
                cfg.headers?.let { wv.loadUrl(cfg.url, it) } ?: wv.loadUrl(cfg.url)
            }
        }
    }
}
