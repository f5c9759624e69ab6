/*
 * Handles a resolved source for one episode. It stops the refresh spinner, marks that episode as
 * the only active one, and builds a PlayerConfig from the response. It then loads that config into
 * the fragment's held web view.
 */
package com.example.anime.ui.fragment.sup

import androidx.room.StoredObject
import com.google.android.api3.PendingResult
import com.google.android.play.core.appupdate.ItemFields
import com.google.gson.JsonPrimitive
import com.player.PlayerChromeClient
import com.player.PlayerConfig
import com.player.PlayerWebViewClient

internal class PlayerSetupCallback(
    private val fragment: SuperPlayerFragment,
    private val item: StoredObject
) : (PendingResult, SourceResponse) -> Unit {
    override fun invoke(result: PendingResult, response: SourceResponse) {
        fragment.requireBinding().swipeRefreshLayout.isRefreshing = false
        // Clears the flag on every adapter item before setting it on the chosen one, so only one
        // episode is active; an item that is not a StoredObject throws on the cast.
        fragment.episodeAdapter.data.forEach { ItemFields.json(it as StoredObject).add("active", JsonPrimitive(false)) }
        ItemFields.json(item).add("active", JsonPrimitive(true))
        // A full refresh is used since any row's flag may have changed.
        fragment.episodeAdapter.notifyDataSetChanged()

        val config = PlayerConfig(
            url = response.url,
            userAgent = response.userAgent,
            headers = response.headers,
            mimeType = response.mimeType,
            encoding = response.encoding,
            body = response.body,
            avatarImage = response.avatarImage,
            mediaPlaybackRequiresUserGesture = response.mediaPlaybackRequiresUserGesture,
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

        // The active flags above are already set even when there is no holder or web view and
        // nothing loads.
        val holder = fragment.webHolder ?: return
        holder.webView?.let { view ->
            view.stopLoading(); holder.config = config
            val settings = view.settings
            // A null user agent leaves the current string in place.
            config.userAgent?.let { settings.userAgentString = it }
            settings.mediaPlaybackRequiresUserGesture = config.mediaPlaybackRequiresUserGesture
            view.webChromeClient = PlayerChromeClient()
            // The clients are set before loading, so callbacks for this load go to the new config.
            view.webViewClient = PlayerWebViewClient(config)

            // An inline body is loaded with the URL as its base; otherwise the URL is fetched,
            // with extra headers only when the response gives some.
            if (config.body != null) {
                view.loadDataWithBaseURL(config.url, config.body!!, config.mimeType, config.encoding, null)
            } else {
                config.headers?.let { view.loadUrl(config.url, it) } ?: view.loadUrl(config.url)
            }
        }
    }
}
