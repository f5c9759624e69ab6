/*
 * Publishes duration, buffered position and current position to stateHolder and to an optional
 * TimeBar from three sources: a coroutine that polls the player, player events, and scrub
 * callbacks. init launches the polling job and registers the player listener and a lifecycle
 * observer only when the owner is not already destroyed. On ON_DESTROY the observer cancels the
 * job and detaches the listeners. The scrubbing flag is set by onScrubStart and cleared by
 * onScrubStop. While it is set, polling stops publishing, so a drag is not overwritten by the
 * player's position.
 */
package com.example.android.uamp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * [ExoPlayerHelper] keeps an optional [TimeBar] time bar and the progress data in [stateHolder]
 * in sync with the player until the owner's lifecycle is destroyed.
 *
 * @property owner [LifecycleOwner] whose lifecycle bounds the update job and the listeners.
 * @property player ExoPlayer instance whose duration and positions are tracked.
 */
public class ExoPlayerHelper(
  owner: LifecycleOwner,
  private val player: ExoPlayer,
) : Player.Listener, TimeBar.OnScrubListener {
  /**
   * This is the delay between polls while scrubbing, when nothing is published. Otherwise
   * shortStepMs (200 ms) applies, so about five updates per second reach stateHolder during
   * playback.
   */
  private val longStepMs = 1000L
  private val shortStepMs = 200L

  /**
   * Holds the latest ProgressData, and stays null until the first poll, event or scrub publishes
   * one.
   */
  val stateHolder = MutableLiveData<ProgressData?>(null)

  private var updateJob: Job? = null
  /**
   * May be assigned by the caller at any time; while it is null, progress goes only to
   * stateHolder.
   */
  var timeBar: TimeBar? = null

  // Keeps track of if the seekbar is being dragged at the moment.
  private var scrubbing = false

  init {
    // Only start the job and register the observers while the owner is not destroyed.
    if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {

      // The job runs in the owner's lifecycleScope, so it also ends with that scope; updateJob
      // keeps a handle for the explicit cancel on ON_DESTROY.
      updateJob = owner.lifecycleScope.launch { handlePlayerDurationPositionMonitor() }

      // Cancels the job and removes the listeners once the owner is destroyed.
      val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, state: Lifecycle.Event) {
          if (state == Lifecycle.Event.ON_DESTROY) {
            updateJob?.cancel(null)
            updateJob = null

            timeBar?.removeListener(this@ExoPlayerHelper)
            timeBar = null

            player.removeListener(this@ExoPlayerHelper)
            // Removing the observer itself means this cleanup runs only once.
            source.lifecycle.removeObserver(this)
          }
        }
      }
      owner.lifecycle.addObserver(observer)
      player.addListener(this)
    }
  }

  // Publishes the current progress periodically while the job is active.
  private suspend fun CoroutineScope.handlePlayerDurationPositionMonitor() {
    // isActive turns false after cancel, which ends the loop; delay also throws
    // CancellationException when the job is cancelled.
    while (isActive) {
      if (!scrubbing) {
        val progressData = ProgressData(
          player.duration,
          player.bufferedPosition,
          player.currentPosition
        )
        timeBar?.run {
          setDuration(progressData.duration)
          setBufferedPosition(progressData.bufferedPosition)
          setPosition(progressData.position)
        }
        // postValue delivers asynchronously, so if several posts happen before the main thread
        // runs them, observers see only the last one.
        stateHolder.postValue(progressData)
      }
      // For example, during a drag the loop wakes every 1000 ms and skips publishing; after
      // onScrubStop, the next wake resumes the 200 ms steps.
      delay(if (scrubbing) longStepMs else shortStepMs)
    }
  }

  override fun onDeviceVolumeChanged(index: Int, shuffleModeEnabled: Boolean) {}

  override fun onEvents(player: Player, events: Player.Events) {
    // Publishes right away on events that can change the position or the timeline, instead of
    // waiting up to 200 ms for the next poll.
    if (events.containsAny(
        Player.EVENT_POSITION_DISCONTINUITY,
        Player.EVENT_TIMELINE_CHANGED,
        Player.EVENT_PLAYBACK_STATE_CHANGED,
        Player.EVENT_PLAY_WHEN_READY_CHANGED,
        Player.EVENT_IS_PLAYING_CHANGED
      )
    ) {
      val progressData = ProgressData(
        player.duration,
        player.bufferedPosition,
        player.currentPosition
      )

      timeBar?.run {
        setDuration(progressData.duration)
        setBufferedPosition(progressData.bufferedPosition)
        setPosition(progressData.position)
      }

      stateHolder.postValue(progressData)
    }
  }

  override fun onMediaMetadataChanged(error: MediaMetadata) {}


  override fun onIsLoadingChanged(shuffleModeEnabled: Boolean) {
  }

  override fun onRepeatModeChanged(repeatMode: Int) {
  }

  override fun onSkipSilenceEnabledChanged(pseudoIsPlaying: Boolean) {
  }

  override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
  }


  override fun onPlaybackParametersChanged(parameters: PlaybackParameters) {
  }

  override fun onAvailableCommandsChanged(error: Player.Commands) {
  }

  override fun onPlayerErrorChanged(error: PlaybackException?) {}

  override fun onPlaybackStateChanged(reason: Int) {
  }

  override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
  }

  override fun onAudioSessionIdChanged(status: Int) {
  }

  override fun onCues(cue: CueGroup) {
  }

  override fun onTracksChanged(audioSessionId: Tracks) {
  }

  override fun onVideoSizeChanged(videoSize: VideoSize) {
  }

  override fun onIsPlayingChanged(videoDecoderInitialized: Boolean) {
  }

  override fun onMetadata(metadata: Metadata) {
  }

  override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
    // A cancelled scrub skips the seek but still publishes the scrub position below.
    if (!canceled) {
      player.seekTo(position)
    }
    val progressData = ProgressData(
      player.duration,
      player.bufferedPosition,
      position
    )
    // setValue dispatches synchronously, so the final scrub position reaches observers before
    // scrubbing is cleared and polling resumes.
    stateHolder.setValue(progressData)
    scrubbing = false
  }

  override fun onScrubMove(timeBar: TimeBar, position: Long) {
    val progressData = ProgressData(
      player.duration,
      player.bufferedPosition,
      position
    )
    // Publishes the drag position rather than player.currentPosition, because no seek happens
    // until onScrubStop.
    stateHolder.postValue(progressData)
  }

  override fun onScrubStart(timeBar: TimeBar, position: Long) {
    // Pauses publishing from the polling loop until onScrubStop.
    scrubbing = true
  }

  override fun onShuffleModeEnabledChanged(pseudoIsLoading: Boolean) {}

  override fun onDeviceInfoChanged(error: DeviceInfo) {}

  override fun onRenderedFirstFrame() {}

  override fun onMediaItemTransition(item: MediaItem?, reason: Int) {}

  override fun onPlayerError(info: PlaybackException) {}


  override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

  override fun onSurfaceSizeChanged(width: Int, height: Int) {}

  override fun onPlaybackSuppressionReasonChanged(value: Int) {}

}
