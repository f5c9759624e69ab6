/*
 * Publishes an ExoPlayer's duration, buffered position and playback position as ProgressData to a
 * LiveData and, when one is set, to a TimeBar. A coroutine tied to the owner's lifecycle polls the
 * player, while onEvents pushes an update at once on events that can move the position. The scrub
 * callbacks share the isScrubbing flag with the poll loop: between onScrubStart and onScrubStop
 * the loop stops writing, so the dragged position from onScrubMove is not overwritten. On
 * ON_DESTROY the helper calls release, which stops polling and unregisters its listeners.
 */
package androidx.coordinatorlayout.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.example.android.uamp.ProgressData

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ExoPlayerHelper(
    owner: LifecycleOwner,
    val player: ExoPlayer
) : Player.Listener, TimeBar.OnScrubListener {
    /**
     * Optional bar that mirrors each update; while it is null only the LiveData is written. Its
     * preferred update delay also sets the poll interval.
     */
    var timeBar: TimeBar? = null

    /**
     * Bounds for the poll delay: each wait is clamped into 200..1000 ms.
     */
    val maxIntervalMs: Long = 1000
    val minIntervalMs: Long = 200

    val positionState = MutableLiveData<ProgressData?>(null)
    val position: MutableLiveData<ProgressData?> = positionState

    /**
     * Polling coroutine; null if the owner was already destroyed at construction, and again after
     * release.
     */
    var updateJob: Job? = null
    var isScrubbing = false

    init {
        val lifecycle = owner.lifecycle
        // For an already destroyed owner nothing is started or registered, so the helper stays
        // inert.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // Polls the player position while the owner is alive
            updateJob = owner.lifecycleScope.launch {
                while (isActive) {
                    // Skipped while dragging, so the poll does not pull the position back to the
                    // player's under the user's finger.
                    if (!isScrubbing) {
                        val currentPosition = ProgressData(
                            player.duration,
                            player.bufferedPosition,
                            player.currentPosition
                        )
                        timeBar?.let {
                            it.setDuration(currentPosition.duration)
                            it.setBufferedPosition(currentPosition.bufferedPosition)
                            it.setPosition(currentPosition.position)
                        }
                        // postValue hands the value to the main thread; if several are posted
                        // before it runs, only the last is delivered.
                        positionState.postValue(currentPosition)
                    }

                    val speed = player.playbackParameters.speed
                    val bar = timeBar
                    // Faster playback shortens the wait: a preferred delay of 500 ms at speed 2
                    // gives 250 ms. Without a bar, or at speed 0 or below, the 1000 ms maximum is
                    // used.
                    val delayMs = if (speed > 0f && bar != null) {
                        (bar.getPreferredUpdateDelay() / speed).toLong()
                    } else {
                        maxIntervalMs
                    }

                    // Clamping keeps each wait between 200 and 1000 ms; for example 100 ms is
                    // raised to 200.
                    delay(
                        Util.constrainValue(
                            delayMs,
                            minIntervalMs,
                            maxIntervalMs
                        )
                    )
                }
            }

            // Releases on destroy and then removes itself, so this runs once.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        release()
                        source.lifecycle.removeObserver(this)
                    }
                }
            })

            player.addListener(this)
        }
    }

    /**
     * The empty overrides ignore single callbacks; position refreshes come only from onEvents and
     * the poll loop.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) { }


    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { }

    override fun onPlayerErrorChanged(error: PlaybackException?) { }


    override fun onVideoSizeChanged(videoSize: VideoSize) { }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) { }

    override fun onSurfaceSizeChanged(width: Int, height: Int) { }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) { }

    override fun onIsPlayingChanged(isPlaying: Boolean) { }

    override fun onAudioSessionIdChanged(audioSessionId: Int) { }

    /**
     * Publishes the dragged position with the player's current duration and buffer; the player is
     * not seeked until the drag ends.
     */
    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        val currentPosition = ProgressData(
            player.duration,
            player.bufferedPosition,
            position
        )
        positionState.postValue(currentPosition)
    }

    /**
     * A canceled drag does not seek, yet the drag position is still published until the next poll
     * or event replaces it.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        if (!canceled) {
            // Seeks within the current media item
            player.seekTo(position)
        }
        val currentPosition = ProgressData(
            player.duration,
            player.bufferedPosition,
            position
        )
        // Uses setValue rather than postValue here, unlike the other position updates.
        positionState.setValue(currentPosition)
        // Cleared last, so the poll loop resumes writing only after the final position is
        // published.
        isScrubbing = false
    }

    override fun onPlayerError(error: PlaybackException) { }

    override fun onTracksChanged(tracks: Tracks) { }

    override fun onIsLoadingChanged(isLoading: Boolean) { }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        isScrubbing = true
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) { }

    /**
     * Stops polling and detaches from the bar and the player; a second call only repeats the
     * listener removals.
     */
    fun release() {
        updateJob?.cancel(null)
        updateJob = null
        timeBar?.removeListener(this)
        timeBar = null
        player.removeListener(this)
    }


    override fun onPlaybackStateChanged(playbackState: Int) { }

    override fun onCues(cueGroup: CueGroup) { }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) { }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) { }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) { }

    override fun onMetadata(metadata: Metadata) { }

    /**
     * Events from one player iteration arrive together, so several matching events yield a single
     * update.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        // Refresh the position on the events that can move it
        if (events.containsAny(
                Player.EVENT_POSITION_DISCONTINUITY, Player.EVENT_TIMELINE_CHANGED, Player.EVENT_PLAYBACK_STATE_CHANGED,
                Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_IS_PLAYING_CHANGED
            )) {
            val currentPosition = ProgressData(
                player.duration,
                player.bufferedPosition,
                player.currentPosition
            )
            timeBar?.let {
                it.setDuration(currentPosition.duration)
                it.setBufferedPosition(currentPosition.bufferedPosition)
                it.setPosition(currentPosition.position)
            }
            positionState.postValue(currentPosition)
        }
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) { }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) { }

    override fun onRepeatModeChanged(repeatMode: Int) { }

    override fun onRenderedFirstFrame() { }

}
