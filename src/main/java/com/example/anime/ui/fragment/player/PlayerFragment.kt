/*
 * A fragment that hosts the player view, listening to the ExoPlayer player and serving as the
 * content of a `FlexibleViewController`. The player container's aspect ratio comes from
 * `videoSize` once the player reports one. Until then it comes from `defaultSize`, which starts at
 * 16:9 and is replaced by the artwork bitmap's size. A toggle group switches the list between the
 * session's current playlist and a "next" result fetched through `worker`. `pendingTask` holds
 * that request so it can be cancelled or its value shown again. When the view is created, the
 * fragment observes the view model and binds to `MusicService`; when detached, it asks the service
 * to halt and clears the shared `SessionState`.
 */
package com.example.anime.ui.fragment.player

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Size
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.ExoPlayerHelper
import androidx.coordinatorlayout.widget.FlexibleViewController
import androidx.coordinatorlayout.widget.ControllerAware
import androidx.core.view.ViewCompat
import androidx.room.StoredObject

import com.animetv.sub.dub.R
import com.android.ui.helper.setDataList
import com.android.ui.helper.setLayoutConstraintTag
import com.android.ui.helper.setOnItemClickAction
import com.example.android.uamp.MusicService
import com.example.android.uamp.ResultCallbackReceiver
import com.example.android.uamp.SessionState
import com.example.android.uamp.forapp.HaltResultCallback
import com.example.anime.LibraryDatabase
import com.example.anime.common.appComponent
import com.example.anime.databinding.PlayerBinding
import com.example.anime.ui.common.BaseFragment
import com.google.android.api3.PendingResult
import com.google.android.api3.newChildJob
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.play.core.assetpacks.MetadataItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition


class PlayerFragment : BaseFragment<PlayerBinding>(), ControllerAware, Player.Listener {
    /**
     * Set only by `onVideoSizeChanged` and null until then. The JvmName keeps this getter from
     * clashing on the JVM with the `getVideoSize()` override that returns a non-null Size.
     */
    @get:JvmName("getKnownVideoSize")
    var videoSize: Size? = null
    /**
     * Created in `onCreate` and set to null in `onDestroy`.
     */
    var callback: PlayerCallback? = null
    var exoPlayerHelper: ExoPlayerHelper? = null
    /**
     * The latest "next" request. It is cancelled at the start of each `showPlaylistOrNext` call
     * and replaced when a new fetch starts.
     */
    var pendingTask: PendingResult? = null
    val adapter: MediaItemAdapter
    /**
     * The fallback ratio used while `videoSize` is null, overwritten by
     * `updateVideoSizeFromArtwork` whenever the artwork is a bitmap.
     */
    var defaultSize: Size
    val worker: NextWorker
    /**
     * Shows the now-playing icon as the player's artwork when the stream has none.
     */
    var artworkTarget: CustomTarget<Drawable>? = null

    /**
     * The app's local library (favorites, recently watched).
     */
    val database: LibraryDatabase
        get() = requireContext().appComponent.database

    init {
        val playlistAdapter = MediaItemAdapter(this)
        // Clicked list rows go to an `ItemClickHandler` for this fragment, with the adapter, view
        // and position cast to their concrete types.
        playlistAdapter.setOnItemClickAction { a, v, p -> ItemClickHandler(this)(a as MediaItemAdapter, v as View, p as Int) }
        adapter = playlistAdapter
        defaultSize = Size(16, 9)
        worker = NextWorker()
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Throws when `viewBinding` is null, so callers must only use it while the binding exists.
         */
        @JvmStatic
        fun requireBinding(fragment: PlayerFragment): PlayerBinding = fragment.viewBinding!!

        @JvmStatic
        fun showPlaylistOrNext(fragment: PlayerFragment) {
            fragment.pendingTask?.cancel()
            // Hidden first so a fetch left unfinished by the previous call does not leave the
            // spinner showing.
            requireBinding(fragment).progressBar.visibility = View.GONE
            if (requireBinding(fragment).toggleButton.checkedButtonId == R.id.button1) {
                val playlist = SessionState.stateLiveData.value
                if (playlist != null) {
                    val list = ArrayList<StoredObject>()
                    // Entries that MetadataItem.from cannot convert are dropped, so the list may be shorter
                    // than the playlist.
                    for (compat in playlist.second) {
                        val item = MetadataItem.from(compat)
                        if (item != null) {
                            list.add(item)
                        }
                    }
                    fragment.adapter.setDataList(list)
                }
            } else {
                val showNext = QueueAddAction(fragment)
                val task = fragment.pendingTask
                // A task that exists but has no value yet counts as having no result, which leads
                // to a new fetch below.
                val next = if (task != null) task.value as NextResponse? else null
                if (next != null) {
                    showNext.invoke(next)
                } else {
                    val metadata = fragment.viewModel.nowPlaying.value?.second
                    if (metadata != null) {
                        val item = MetadataItem.from(metadata)
                        if (item != null) {
                            // The progress bar is shown only when a fetch actually starts.
                            requireBinding(fragment).progressBar.visibility = View.VISIBLE
                            // The new job is stored as `pendingTask` after subscribing, so the
                            // next toggle can cancel it or reuse its value.
                            val nextTask = fragment.worker.newChildJob(item)
                            nextTask.subscribe(ResponseCallback(fragment, showNext))
                            fragment.pendingTask = nextTask
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun updateAspectRatio(fragment: PlayerFragment) {
            val size = fragment.videoSize ?: fragment.defaultSize
            val playerContainer = requireBinding(fragment).playerContainer
            // Portrait sizes fall back to a square container
            playerContainer.setLayoutConstraintTag(
                if (size.width < size.height) "1:1" else "${size.width}:${size.height}"
            )
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}


    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}


    fun showPlaylistOrNext() = showPlaylistOrNext(this)

    fun updateAspectRatio() = updateAspectRatio(this)

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // The reported size takes priority over `defaultSize` from now on, so later artwork
        // changes no longer affect the ratio.
        this.videoSize = Size(videoSize.width, videoSize.height)
        updateAspectRatio(this)
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    fun updateVideoSizeFromArtwork() {
        // Only a `BitmapDrawable` updates `defaultSize`. Any other drawable, or none, keeps the
        // previous value, but the ratio is still applied again.
        val view = requireBinding(this).playerView.findViewById<ImageView>(R.id.exo_artwork)
        val drawable = view?.drawable
        if (drawable is BitmapDrawable) {
            defaultSize = Size(drawable.bitmap.width, drawable.bitmap.height)
        }
        updateAspectRatio(this)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    /**
     * Gives picture-in-picture the same size the layout uses: the reported video size, or the
     * artwork or 16:9 fallback.
     */
    override fun getVideoSize(): Size = videoSize ?: defaultSize

    override fun onPlayerError(error: PlaybackException) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = PlayerCallback(this)
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onDestroy() {
        callback = null
        super.onDestroy()
    }

    override fun detachController(sender: FlexibleViewController) {
        // The steps run in order: the view model is told first, then HALT is sent only if a
        // session is active and the browser is connected, and `SessionState` is cleared in every
        // case.
        viewModel.onPlayerClosed()
        val connection = viewModel.musicServiceConnection
        if (connection.activeSession != null) {
            val resultCallback = HaltResultCallback
            if (connection.mediaBrowser.isConnected) {
                // `Handler()` is bound to the looper of the calling thread, so the HALT result is
                // delivered there.
                val handler = Handler()
                connection.mediaController?.sendCommand("HALT", null, ResultCallbackReceiver(resultCallback, handler))
            }
        }
        SessionState.clearState()
    }

    override fun onDestroyView() {
        // The fragment unregisters itself before the view lets go of the player, so it gets no
        // player callbacks once its view is gone.
        val player = requireBinding(this).playerView.player
        if (player != null) {
            player.removeListener(this)
        }
        requireBinding(this).playerView.player = null
        super.onDestroyView()
    }


    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onCues(cueGroup: CueGroup) {}

    override fun onHiddenChanged(hidden: Boolean) {
        // Controller auto-show is off while the fragment is hidden. When it becomes visible again,
        // the artwork size is read again, since artwork may have changed in the meantime.
        requireBinding(this).playerView.setControllerAutoShow(!hidden)
        if (!hidden) {
            updateVideoSizeFromArtwork()
        }
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        val artworkData = mediaMetadata.artworkData
        if (artworkData != null) {
            // The artwork bytes are processed in the view's lifecycle scope, so that work is
            // cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { LoadSizeCoroutine(this@PlayerFragment, artworkData).run(this) }
        }
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When Glide delivers a drawable, it becomes the player's default artwork and the
        // container ratio is recalculated from its bitmap.
        artworkTarget = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                requireBinding(this@PlayerFragment).playerView.defaultArtwork = resource
                updateVideoSizeFromArtwork()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        viewModel.metadata.observe(viewLifecycleOwner, FunctionObserver(MetadataUiUpdater(this)::update))
        viewModel.nowPlaying.observe(viewLifecycleOwner, FunctionObserver(PlaybackStateAction(this)))
        // The service is bound right away only if the view is already laid out with no layout
        // pending.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            val context = requireContext()
            val intent = Intent(context, MusicService::class.java)
            intent.action = "GET_PLAYER"
            context.bindService(intent, PlayerBinderCallback(this), Context.BIND_AUTO_CREATE)
        } else {
            // Bind to the service once the view has been laid out
            view.addOnLayoutChangeListener(ServiceBindLayoutListener(this))
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onBackPressed(controller: FlexibleViewController, context: AppCompatActivity) {}

    override fun onRenderedFirstFrame() {}

    override fun attachController(sender: FlexibleViewController) {
        // Observers this fragment registered earlier are removed first, so attaching a controller
        // again does not stack setup observers. Each new view lifecycle owner then triggers
        // `PlayerSetupObserver` for this controller.
        val liveData = viewLifecycleOwnerLiveData
        liveData.removeObservers(this)
        liveData.observe(this, PlayerSetupObserver(this, sender))
    }

}
