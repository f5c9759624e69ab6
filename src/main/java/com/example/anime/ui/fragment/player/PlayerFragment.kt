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
import androidx.coordinatorlayout.widget.r
import androidx.core.view.ViewCompat
import androidx.room.m1

import com.animetv.sub.dub.R
import com.example.android.uamp.MusicService
import com.example.android.uamp.ResultCallbackReceiver
import com.example.android.uamp.SessionState
import com.example.android.uamp.forapp.HaltResultCallback
import com.example.anime.databinding.PlayerBinding
import com.example.anime.ui.common.BaseFragment
import com.google.android.api3.e
import com.google.android.api3.n0
import com.google.android.exoplayer2.f3
import com.google.android.exoplayer2.h2
import com.google.android.exoplayer2.i3
import com.google.android.exoplayer2.j3
import com.google.android.exoplayer2.k3
import com.google.android.exoplayer2.l2
import com.google.android.exoplayer2.l3
import com.google.android.exoplayer2.l4
import com.google.android.exoplayer2.m3
import com.google.android.exoplayer2.video.i0
import com.google.android.exoplayer2.w0
import com.google.android.play.core.assetpacks.r1

import kotlin.reflect.j0

/**
 * Player fragment that keeps its container sized to the video, or to the artwork when no video
 * size is known, and shows either the playlist or the next episode under the player.
 */
class PlayerFragment : BaseFragment<PlayerBinding>(), r, k3 {
    var videoSize: Size? = null
    var callback: PlayerCallback? = null
    var exoPlayerHelper: ExoPlayerHelper? = null
    var pendingTask: n0? = null
    val adapter: PlaylistAdapter
    /**
     * Fallback aspect used until artwork or video reports a size; starts at 16:9.
     */
    var defaultSize: Size
    val worker: NextWorker

    init {
        val playlistAdapter = PlaylistAdapter(this)
        com.android.ui.helper.b.h(playlistAdapter, PlaylistItemClickListener(this))
        adapter = playlistAdapter
        defaultSize = Size(16, 9)
        worker = NextWorker()
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Throws if called before the view binding exists or after it is cleared, so callers must
         * run only while the view is alive.
         */
        @JvmStatic
        fun requireBinding(fragment: PlayerFragment): PlayerBinding = fragment.viewBinding!! as PlayerBinding

        @JvmStatic
        fun loadPlaybackArtwork(fragment: PlayerFragment) {
            fragment.pendingTask?.a()
            requireBinding(fragment).progressBar.visibility = View.GONE
            // button1 shows the session playlist; any other checked button shows the next episode.
            if (requireBinding(fragment).toggleButton.checkedButtonId == R.id.button1) {
                val playlist = SessionState.playlist.value
                if (playlist != null) {
                    val list = ArrayList<m1>()
                    // Entries that r1.A cannot convert are dropped, so the list may be shorter
                    // than the playlist.
                    for (compat in playlist.second) {
                        val m = r1.A(compat)
                        if (m != null) {
                            list.add(m)
                        }
                    }
                    com.android.ui.helper.b.f(fragment.adapter, list)
                }
            } else {
                val showNext = ShowNextEpisode(fragment)
                val task = fragment.pendingTask
                // A result already held by the pending task is shown at once instead of starting a
                // new lookup.
                val next = if (task != null) task.e as NextEpisode? else null
                if (next != null) {
                    showNext.invoke(next)
                } else {
                    val metadata = fragment.viewModel.nowPlaying.value?.second
                    if (metadata != null) {
                        val m = r1.A(metadata)
                        if (m != null) {
                            // The spinner stays visible until the callback runs; with no
                            // convertible metadata nothing is fetched and it stays hidden.
                            requireBinding(fragment).progressBar.visibility = View.VISIBLE
                            val nextTask = fragment.worker.e(m)
                            nextTask.c(NextEpisodeCallback(fragment, showNext))
                            // Kept so the next call can handle it first and can reuse its result.
                            fragment.pendingTask = nextTask
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun updateAspectRatio(fragment: PlayerFragment) {
            // A size reported by the video always wins over the artwork or default size.
            val size = fragment.videoSize ?: fragment.defaultSize
            val playerContainer = requireBinding(fragment).playerContainer
            // Portrait sizes fall back to a square container
            com.android.ui.helper.b.e(
                playerContainer,
                if (size.width < size.height) "1:1" else "${size.width}:${size.height}"
            )
        }
    }

    override fun A(item: h2?, reason: Int) {}

    override fun B(flag: Boolean) {}

    override fun C(list: List<Any?>?) {}

    override fun D(value: Int, flag: Boolean) {}

    override fun E(value: com.google.android.exoplayer2.w?) {}

    override fun F() {}

    override fun G(videoSize: i0) {
        // A real video size replaces the artwork-based fallback until the view is rebuilt.
        this.videoSize = Size(videoSize.a, videoSize.b)
        updateAspectRatio(this)
    }

    override fun I(parameters: com.google.android.exoplayer2.trackselection.b0?) {}

    override fun J(width: Int, height: Int) {}

    override fun K(error: f3?) {}

    fun updateVideoSizeFromArtwork() {
        val view = requireBinding(this).playerView.findViewById<ImageView>(R.id.exo_artwork)
        val drawable = view?.drawable
        // Only bitmap artwork can report pixel dimensions; otherwise the previous fallback is kept
        // but the ratio is still reapplied.
        if (drawable is BitmapDrawable) {
            defaultSize = Size(drawable.bitmap.width, drawable.bitmap.height)
        }
        updateAspectRatio(this)
    }

    override fun Q(flag: Boolean) {}

    override fun a(value: Int) {}

    /**
     * Same precedence as updateAspectRatio, so the floating controller opens with the size the
     * container uses.
     */
    override fun b(): Size = videoSize ?: defaultSize

    override fun d(value: com.google.android.exoplayer2.w?) {}

    override fun e(tracks: l4?) {}

    override fun f(flag: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = PlayerCallback(this)
    }

    override fun h(parameters: i3?) {}

    override fun onDestroy() {
        // Cleared here so the callback does not keep a destroyed fragment reachable.
        callback = null
        super.onDestroy()
    }

    override fun i(sender: FlexibleViewController) {
        viewModel.onPlayerClosed()
        val connection = viewModel.musicServiceConnection
        // The halt command is sent only when a session exists and the browser is connected; the
        // shared session state is cleared either way.
        if (connection.activeSession != null) {
            val resultCallback = HaltResultCallback
            if (connection.mediaBrowser.isConnected) {
                val handler = Handler()
                connection.mediaController.sendCommand("HALT", null, ResultCallbackReceiver(resultCallback, handler))
            }
        }
        SessionState.clearState()
    }

    override fun onDestroyView() {
        // The listener is removed and the player detached before the view goes, so player events
        // never reach a destroyed binding.
        val player = requireBinding(this).playerView.player
        if (player != null) {
            (player as w0).V(this)
        }
        requireBinding(this).playerView.player = null
        super.onDestroyView()
    }

    override fun j(value: Int, flag: Boolean) {}

    override fun l(value: Int) {}

    override fun m(cues: com.google.android.exoplayer2.text.e?) {}

    override fun onHiddenChanged(hidden: Boolean) {
        // Controls do not auto-show while the fragment is hidden; on showing, the size is re-read
        // because the artwork may have changed.
        requireBinding(this).playerView.setControllerAutoShow(!hidden)
        if (!hidden) {
            updateVideoSizeFromArtwork()
        }
    }

    override fun n(value: com.google.android.exoplayer2.v?) {}

    override fun o(reason: Int, oldPosition: l3?, newPosition: l3?) {}

    override fun p(mediaMetadata: l2) {
        val artworkData = mediaMetadata.j
        if (artworkData != null) {
            // Runs in the view lifecycle scope so the size load stops when the view is destroyed.
            kotlinx.coroutines.n0.A0(j0.E(viewLifecycleOwner), null, LoadSizeCoroutine(this, artworkData, null), 3)
        }
    }

    override fun q(flag: Boolean) {}

    override fun r(metadata: com.google.android.exoplayer2.metadata.c?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.metadata.observe(viewLifecycleOwner, FunctionObserver(MetadataUiUpdater(this)))
        viewModel.nowPlaying.observe(viewLifecycleOwner, FunctionObserver(NowPlayingUpdater(this)))
        // Binding waits for layout, because the container size must be known before the player is
        // attached.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            val context = v0()
            val intent = Intent(context, MusicService::class.java)
            intent.action = "GET_PLAYER"
            context.bindService(intent, PlayerServiceConnection(this), Context.BIND_AUTO_CREATE)
        } else {
            // Bind to the service once the view has been laid out
            view.addOnLayoutChangeListener(BindOnLayoutListener(this))
        }
    }

    override fun s(player: m3?, events: j3?) {}

    override fun t(value: Int, flag: Boolean) {}

    override fun u(value: Int) {}

    override fun v(value: Int) {}

    override fun w(controller: FlexibleViewController?, context: AppCompatActivity) {}

    override fun x() {}

    override fun y(sender: FlexibleViewController) {
        // Earlier observers are removed first so repeated calls never attach the controller twice.
        val liveData = viewLifecycleOwnerLiveData
        liveData.removeObservers(this)
        liveData.observe(this, ControllerAttachObserver(this, sender))
    }

    override fun z() {}
}
