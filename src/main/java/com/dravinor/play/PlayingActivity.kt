/*
 * Shows one anime, chosen by the id passed in the intent, and plays its episodes with ExoPlayer.
 * loadAnimeDetails fetches the details, fills the header and the episode grid, and starts the
 * first episode. playEpisode then requests that episode's video sources, and loadSource resolves
 * one source through a WebSourceLoader into a URL and headers for the player. The sources of the
 * latest response form a fallback list: each loaded source is marked tried, and a loader or player
 * error moves on to the first untried one. The selected flag on the episodes drives the grid
 * highlight, the dialog's preselection and the jump to the following episode when playback ends.
 */
package com.dravinor.play

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.dravinor.databinding.ActivityPlayingBinding
import com.dravinor.play.AnimeApi.AnimeDetails
import com.dravinor.play.AnimeApi.Episode
import com.dravinor.play.SourceApi.SourceResponse
import com.dravinor.play.get.SourceResults.SourceResult
import com.dravinor.play.get.VideoSource
import com.dravinor.play.get.WebSourceLoader
import com.animetv.sub.dub.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.android.uamp.media.HeaderDataSourceFactory
import com.google.android.api3.request
import com.google.android.api3.WorkerRequest
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import com.google.firebase.analytics.FirebaseAnalytics
import com.caltetor.BaseActivity

import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

/**
 * Acts as its own Player.Listener, registered in onCreate and removed in onDestroy, so
 * onPlayerError and onPlaybackStateChanged receive the player's events in between.
 */
class PlayingActivity : BaseActivity<ActivityPlayingBinding>(), Player.Listener {

    /**
     * Built and assigned in onCreate; being lateinit, reading it earlier throws.
     */
    lateinit var player: ExoPlayer
    /**
     * Wraps headerDataSource as its upstream; every media source built in loadSource reads through
     * it.
     */
    lateinit var dataSourceFactory: DefaultDataSource.Factory
    /**
     * The intent extra "id"; onCreate throws a NullPointerException when that extra is missing.
     */
    lateinit var theId: String
    val sourceApi = SourceApi()
    val animeApi = AnimeApi()
    /**
     * Loader of the source currently being resolved; loadSource detaches the old one before
     * replacing it.
     */
    var webLoader: WebSourceLoader? = null
    val analytics = FirebaseAnalytics.getInstance(this)
    /**
     * Receives each resolved result's headers in loadSource before the player is prepared.
     */
    val headerDataSource = HeaderDataSourceFactory()

    val episodeAdapter = EpisodeAdapter().also{
        it.setOnItemClickListener(RefreshListener(this))
    }
    /**
     * Each field keeps only the latest request; their response fields are read later as the
     * current episode list and the current source list.
     */
    var animeDetailsRequest: WorkerRequest<AnimeDetails>? = null
    var sourceRequest: WorkerRequest<SourceResponse>? = null

    /**
     * Returns the first source of the latest response that loadSource has not yet marked tried, or
     * null when none is left or no response exists; e.g. with sources A, B, C and A, B tried, it
     * returns C.
     */
    fun getNextSource(): VideoSource? {
        return sourceRequest?.response?.sources?.firstOrNull {
            !it.tried
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun playEpisode(episode: Episode, message: String) {
        // Clearing every flag first leaves only this episode selected among the current details'
        // episodes.
        animeDetailsRequest?.response?.episodes?.forEach {
            it.selected = false
        }
        episode.selected = true
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        binding.swipeRefresh.isRefreshing = true
        // The earlier source request is cancelled before sourceRequest is replaced, since
        // getNextSource and both fallback paths read only the latest one.
        sourceRequest?.cancel()
        // The request body is a new JSONObject parsed from the string form of episode.info.
        val request = sourceApi.request(
            JSONObject(episode.info.toString())
        )
        request.subscribe(object : WorkerRequest.Listener<SourceResponse>{override fun onResponse(sender: WorkerRequest<SourceResponse>, response: SourceResponse) {
        // Loading starts with the first source of the response; the remaining ones serve as
        // fallbacks.
        // A response without sources has nothing to play, so it is shown as a failure.
        if (response.sources.isEmpty()) return onFailure(sender, NoSuchElementException("no source to play"))
        loadSource(response.sources.first())
        // The mark image is shown only when the response carries a uri, and its click listener
        // receives the whole response.
        val mark = binding.playerView.findViewById<ImageView>(R.id.view_mark)
        response.uri?.also { uri ->
            mark.isVisible = true
            Glide.with(mark).asDrawable().load(uri).centerInside()
                .transition(DrawableTransitionOptions.withCrossFade()).into(mark)
            mark.setOnClickListener(SourceClickListener(response, this@PlayingActivity, 0))
        } ?: run {
            mark.isVisible = false
        }
        // Reads as "Title - #12", using the title from the details response and the episode's
        // number.
        binding.titleText.text = "${animeDetailsRequest?.response?.title} - #${episode.number}"
        }

            // Stops the spinner and reports the error; the player is not touched, so whatever it
            // held stays loaded.
            override fun onFailure(sender: WorkerRequest<SourceResponse>, exception: Exception) {
            binding.swipeRefresh.isRefreshing = false
            Toast.makeText(
                this@PlayingActivity,
                getString(R.string.player_error_msg) + exception.localizedMessage,
                Toast.LENGTH_LONG
            ).show()
            }
        })
        sourceRequest = request

        // Redraws the grid so the highlight follows the new selection.
        episodeAdapter.notifyDataSetChanged()
    }

    fun loadSource(source: VideoSource) {
        // Marked before loading, so getNextSource skips this source from now on.
        source.tried = true
        // The previous loader stops loading and loses its JavaScript interface and its callback,
        // so a late result from it cannot reach the player.
        webLoader?.let {
            it.webView.stopLoading()
            it.webView.removeJavascriptInterface("ANDROID")
            it.callback = null
        }

        webLoader = WebSourceLoader(source).apply {
            callback = object : WebSourceLoader.SourceLoaderCallback {

                override fun onStart(loader: WebSourceLoader) {
                }

                // Replaces whatever the player held with the resolved stream.
                override fun onSuccess(loader: WebSourceLoader, response: SourceResult) {
                    binding.swipeRefresh.isRefreshing = false
                    player.stop()
                    player.clearMediaItems()
                    // For example, a URL whose path ends in .m3u8 is inferred as CONTENT_TYPE_HLS
                    // and gets an HLS source, while a plain .mp4 falls through to the progressive
                    // factory.
                    val uri = Uri.parse(response.url)
                    val mediaSource = run {
                        val mediaItem = MediaItem.Builder().apply {
                            setUri(uri)
                        }
                        // The content type picks the factory, anything else gets the fallback
                        // factory; HLS and DASH also set the MIME type on the item.
                        when (Util.inferContentType(uri)) {
                            C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).apply {
                                mediaItem.setMimeType("application/x-mpegURL")
                            }.createMediaSource(mediaItem.build())
                            C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory).apply {
                                mediaItem.setMimeType("application/dash+xml")
                            }.createMediaSource(mediaItem.build())
                            C.CONTENT_TYPE_SS -> SsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem.build())
                            else -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem.build())
                        }
                    }
                    // The headers go onto the shared factory before prepare, the point at which
                    // the player begins loading.
                    headerDataSource.setDefaultRequestProperties(response.headers)
                    player.setMediaSource(mediaSource)
                    player.prepare()
                    player.play()
                }

                override fun onCancel(loader: WebSourceLoader) {
                }

                // Falls back to the next untried source; the error toast appears only when no
                // untried source is left.
                override fun onError(loader: WebSourceLoader, exception: Exception) {
                    binding.swipeRefresh.isRefreshing = false
                    val next = getNextSource()
                    if (next == null) {
                        Toast.makeText(
                            this@PlayingActivity,
                            getString(R.string.player_error_msg) + exception.localizedMessage,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        loadSource(next)
                        Toast.makeText(this@PlayingActivity, "Got error! Trying next source...", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }.also {
            // A source with a directUrl skips the WebView entirely; Gson turns the source object
            // itself into the JSON that the SourceResult is built from.
            if (source.directUrl != null) {
                // The source needs no page loading; hand it over as a finished result.
                val result = SourceResult(0, com.google.gson.Gson().toJsonTree(source).asJsonObject)
                // The callback is looked up when the posted task runs, so a loader detached by a
                // newer loadSource in the meantime delivers nothing.
                com.google.android.thecore.a.a.MainThreadExecutor.get().post { it.callback?.onSuccess(it, result) }
            } else {
                val script = source.data
                // Without inline data the page is fetched from source.url, with the source's
                // headers when it has any.
                if (script.isNullOrBlank()) {
                    source.headers?.also { headers ->
                        it.webView.loadUrl(source.url, headers)
                    } ?: run {
                        it.webView.loadUrl(source.url)
                    }
                } else {
                    // Inline data is loaded with source.url as its base URL, so relative
                    // references inside it resolve against that address; no history URL is given.
                    it.webView.loadDataWithBaseURL(
                        source.url, source.data, source.mimeType, source.encoding, null
                    )
                }
            }
        }
    }

    /**
     * Fetches details for theId; on success the spinner stays on while the first episode loads,
     * and it is turned off on failure or when there are no episodes.
     */
    fun loadAnimeDetails() {
        Toast.makeText(this, getString(R.string.loading), Toast.LENGTH_LONG).show()
        binding.swipeRefresh.isRefreshing = true
        val request = animeApi.request(
            JSONObject().apply {
                put("id", theId)
            }
        )
        request.subscribe(object : WorkerRequest.Listener<AnimeDetails>{override fun onResponse(sender: WorkerRequest<AnimeDetails>, response: AnimeDetails) {
            binding.apply {
                titleText.text = response.title
                descriptionText.text = response.description
                Glide.with(posterImage)
                    .load(response.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(posterImage)
            }
            // setList gets a copied list, but the Episode objects are the same ones in the
            // response, so flags set in playEpisode show up in the grid.
            episodeAdapter.setList(response.episodes.toMutableList())
            // An empty episode list plays nothing and only stops the spinner.
            response.episodes.firstOrNull()?.also {
                playEpisodeWithLoading(it)
            } ?: run {
                binding.swipeRefresh.isRefreshing = false
            }
        }

            override fun onFailure(sender: WorkerRequest<AnimeDetails>, exception: Exception) {
            Toast.makeText(
                this@PlayingActivity,
                getString(R.string.player_error_msg) + exception.localizedMessage,
                Toast.LENGTH_LONG
            ).show()
            binding.swipeRefresh.isRefreshing = false
        }
        })
        // Stored after subscribe; playEpisode, showEpisodeDialog and onPlaybackStateChanged read
        // the episodes from this request's response.
        animeDetailsRequest = request

    }

    /**
     * Inner so that convert can read the activity's resources; each cell shows the episode number,
     * in the accent color when selected and the normal item color otherwise.
     */
    inner class EpisodeAdapter :
        BaseQuickAdapter<Episode, BaseViewHolder>(
            R.layout.epi
        ) {
        override fun convert(holder: BaseViewHolder, item: Episode) {
            holder.setText(R.id.text_view, item.number)
            holder.getView<TextView>(R.id.text_view).setTextColor(
                if (item.selected) {
                    resources.getColor(R.color.colorAccent)
                } else {
                    resources.getColor(R.color.itemTextNormal)
                }
            )
        }
    }

    fun showEpisodeDialog() {
        // Does nothing until a details response with an episode list exists.
        val epis = animeDetailsRequest?.response?.episodes ?: return
        val items = ArrayList<CharSequence>()
        // Starts at 0 and ends as the index of the last selected episode; e.g. with episodes 1, 2,
        // 3 and episode 2 selected, the dialog opens on index 1. The same reference is handed to
        // EpisodeSelectListener.
        val position = AtomicReference<Int?>(0)
        for (i in 0 until epis.size) {
            val episode = epis[i]
            items.add(episode.number)
            if (episode.selected) {
                position.set(i)
            }
        }
        val dialog = MaterialDialog(this)
        dialog.title(R.string.player_epi_title)
        val initialSelection = position.get() ?: 0
        val selection = EpisodeSelectListener(epis, position, this)
        dialog.listItemsSingleChoice(items = items, initialSelection = initialSelection, selection = selection)
        dialog.positiveButton(R.string.player_epi_ok)
        dialog.negativeButton(android.R.string.cancel)
        dialog.show()
    }

    internal fun playEpisodeWithLoading(episode: Episode) {
        playEpisode(episode, getString(R.string.loading))
    }

    /**
     * While the normal view is visible, back behaves as usual; in fullscreen it first returns to
     * the normal view.
     */
    override fun onBackPressed() {
        if (binding.playerView.isVisible) {
            super.onBackPressed()
        } else {
            toggleFullscreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created first, because both the player builder and loadSource use this factory.
        dataSourceFactory = DefaultDataSource.Factory(this, headerDataSource)
        val builder = ExoPlayer.Builder(
            this,
            DefaultRenderersFactory(this),
            DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory()),
            DefaultTrackSelector(this),
            DefaultLoadControl(),
            DefaultBandwidthMeter.getSingletonInstance(this),
            DefaultAnalyticsCollector(Clock.DEFAULT)
        )
        // 10 second seek back / forward increments
        // Both seek increments are set before the player is built.
        builder.setSeekBackIncrementMs(10000L)
        builder.setSeekForwardIncrementMs(10000L)
        val exoPlayer = builder.build()
        // The player starts as soon as a prepared source is ready.
        exoPlayer.setPlayWhenReady(true)
        // Registers the activity for the error and state callbacks below.
        exoPlayer.addListener(this)
        binding.playerView.player = exoPlayer
        player = exoPlayer
        theId = intent.getStringExtra("id")!!
        // Runs only after the player exists, because its success path ends in loadSource, which
        // uses the player.
        loadAnimeDetails()
        binding.apply {
            val playerFullScreen = fullscreenPlayerView
            val playerNormal = playerView
            // Each control in the normal view and its twin in the fullscreen view get separate
            // indices: 0 and 1 for the top-right icon, 2 and 3 for the top-left icon, 4 and 5 for
            // the fullscreen button, and 6 for the description.
            playerNormal.findViewById<View>(R.id.image_view_top_right)
                ?.setOnClickListener(ActionClickListener(this@PlayingActivity, 0))
            playerFullScreen.findViewById<View>(R.id.image_view_top_right)
                ?.setOnClickListener(ActionClickListener(this@PlayingActivity, 1))
            playerNormal.findViewById<View>(R.id.image_view_top_left)
                ?.setOnClickListener(ActionClickListener(this@PlayingActivity, 2))
            playerFullScreen.findViewById<View>(R.id.image_view_top_left)
                ?.setOnClickListener(ActionClickListener(this@PlayingActivity, 3))
            playerNormal.findViewById<View>(R.id.exo_fullscreen_button)
                ?.setOnClickListener(ActionClickListener(this@PlayingActivity, 4))
            playerFullScreen.findViewById<View>(R.id.exo_fullscreen_button)
                ?.setOnClickListener(ActionClickListener(this@PlayingActivity, 5))
            // The fullscreen view's button shows the close icon.
            playerFullScreen.findViewById<ImageView>(R.id.exo_fullscreen_icon)?.setImageResource(
                R.drawable.ic_fullscreen_close)
            swipeRefresh.setOnRefreshListener(RefreshListener(this@PlayingActivity))
            descriptionText.setOnClickListener(ActionClickListener(this@PlayingActivity, 6))
            // Episodes are laid out three per row.
            episodeList.layoutManager = GridLayoutManager(this@PlayingActivity, 3)
            episodeList.adapter = episodeAdapter
        }
        // Logs an ANIME_OPEN event carrying the anime id.
        val params = com.google.firebase.analytics.ktx.ParametersBuilder()
        params.bundle.putString("theId", theId)
        analytics.logEvent("ANIME_OPEN", params.bundle)
    }

    override fun onDestroy() {
        // The listener is removed before the player is stopped and released, so no callbacks reach
        // the closing activity; pending requests are cancelled afterwards.
        // The web loader is detached as in loadSource, so a late source does not reach them either.
        webLoader?.let {
            it.webView.stopLoading()
            it.webView.removeJavascriptInterface("ANDROID")
            it.callback = null
        }
        player.removeListener(this)
        player.stop()
        player.clearMediaItems()
        player.release()
        animeDetailsRequest?.cancel()
        sourceRequest?.cancel()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Playback pauses whenever the activity stops being visible.
        player.pause()
    }

    /**
     * Swaps which player view is visible and keeps the player on the visible one. Fullscreen hides
     * the system bars with sticky immersive mode and allows either landscape orientation; leaving
     * it restores the bars and locks portrait.
     */
    fun toggleFullscreen() {
        binding.apply {
            if (fullscreenPlayerView.isVisible) {
                fullscreenPlayerView.isVisible = false
                playerView.isVisible = true
                // When both bindings refer to the same view, there is nothing to move.
                if (fullscreenPlayerView != playerView) {
                    playerView.player = player
                    fullscreenPlayerView.player = null
                }
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                fullscreenPlayerView.isVisible = true
                playerView.isVisible = false
                if (playerView != fullscreenPlayerView) {
                    fullscreenPlayerView.player = player
                    playerView.player = null
                }
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Only HTTP data source failures are logged to analytics, with the error code, the host
        // (or the full URI when it has no host) and the current title.
        val dse = error.cause as? HttpDataSource.HttpDataSourceException
        if (dse != null) {
            val uri = dse.dataSpec.uri
            val params = com.google.firebase.analytics.ktx.ParametersBuilder()
            params.bundle.putLong("code", error.errorCode.toLong())
            params.bundle.putString("host", uri.host ?: uri.toString())
            params.bundle.putString("title", binding.titleText.text?.toString() ?: "undefined")
            analytics.logEvent("ANIME_FAILED", params.bundle)
        }
        // Then follows the same fallback as the loader's onError: the next untried source, or an
        // error toast when none is left.
        getNextSource().also { next ->
            if (next == null) {
                Toast.makeText(
                    this,
                    getString(R.string.player_error_msg) + error.localizedMessage,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                loadSource(next)
                Toast.makeText(this, "Got error! Trying next source...", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        // The spinner mirrors buffering and turns off in every other state.
        binding.swipeRefresh.isRefreshing = state == Player.STATE_BUFFERING
        // When an episode ends, the one after the selected episode plays; e.g. with three episodes
        // and index 1 selected, index 2 starts, while finishing index 2 starts nothing.
        if (state == Player.STATE_ENDED) {
            var next: Episode? = null
            animeDetailsRequest?.response?.episodes?.also { epis ->
                for (i in 0 until epis.size) {
                    if (epis[i].selected && i + 1 < epis.size) {
                        next = epis[i + 1]
                        break
                    }
                }
            }
            next?.also {

                playEpisode(it, "Loading next episode...")
            }
        }
    }

}
