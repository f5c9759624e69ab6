package com.example.android.uamp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.y0
import com.google.android.exoplayer2.f3
import com.google.android.exoplayer2.h2
import com.google.android.exoplayer2.i3
import com.google.android.exoplayer2.j3
import com.google.android.exoplayer2.k3
import com.google.android.exoplayer2.l2
import com.google.android.exoplayer2.l3
import com.google.android.exoplayer2.l4
import com.google.android.exoplayer2.m3
import com.google.android.exoplayer2.ui.l1
import com.google.android.exoplayer2.ui.m1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * [ExoPlayerHelper] keeps an optional [m1] time bar and the progress data in [stateHolder]
 * in sync with the player until the owner's lifecycle is destroyed.
 *
 * @property owner [LifecycleOwner] whose lifecycle bounds the update job and the listeners.
 * @property player ExoPlayer instance whose duration and positions are tracked.
 */
public class ExoPlayerHelper(
  owner: LifecycleOwner,
  private val player: com.google.android.exoplayer2.h0,
) : k3, l1 {
  private val longStepMs = 1000L
  private val shortStepMs = 200L

  /**
   * Stays null until the first progress update is published.
   */
  val stateHolder = y0<ProgressData?>(null)

  private var updateJob: Job? = null
  var timeBar: m1? = null

  // Keeps track of if the seekbar is being dragged at the moment.
  private var scrubbing = false

  /**
   * If the owner is already destroyed, no job or listeners are set up and stateHolder stays null.
   */
  init {
    // Only start the job and register the observers while the owner is not destroyed.
    if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {

      updateJob = owner.lifecycleScope.launch { handlePlayerDurationPositionMonitor() }

      // Cancels the job and removes the listeners once the owner is destroyed.
      val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, state: Lifecycle.Event) {
          if (state == Lifecycle.Event.ON_DESTROY) {
            updateJob?.cancel(null)
            updateJob = null

            timeBar?.removeListener(this@ExoPlayerHelper)
            timeBar?.removeListener(this@ExoPlayerHelper)
            timeBar = null

            (player as com.google.android.exoplayer2.w0).V(this@ExoPlayerHelper)
            source.lifecycle.removeObserver(this)
          }
        }
      }
      owner.lifecycle.addObserver(observer)
      (player as com.google.android.exoplayer2.w0).l.a(this)
    }
  }

  // Publishes the current progress periodically while the job is active.
  private suspend fun CoroutineScope.handlePlayerDurationPositionMonitor() {
    while (isActive) {
      // Polling does not publish while scrubbing, so it cannot overwrite the dragged position.
      if (!scrubbing) {
        val progressData = ProgressData(
          (player as com.google.android.exoplayer2.h).b(),
          (player as com.google.android.exoplayer2.w0).y(),
          (player as com.google.android.exoplayer2.w0).E()
        )
        timeBar?.run {
          setDuration(progressData.duration)
          setBufferedPosition(progressData.bufferedPosition)
          setPosition(progressData.position)
        }
        stateHolder.i(progressData)
      }
      // 200 ms between updates normally; 1000 ms while scrubbing, since those passes publish
      // nothing.
      delay(if (scrubbing) longStepMs else shortStepMs)
    }
  }

  override fun t(index: Int, shuffleModeEnabled: Boolean) {}

  override fun s(player: m3, events: j3) {
    // Publishes at once for the listed events instead of waiting for the next poll.
    if (events.a(
        11,
        0,
        4,
        5,
        7
      )
    ) {
      val progressData = ProgressData(
        (player as com.google.android.exoplayer2.h).b(),
        (player as com.google.android.exoplayer2.w0).y(),
        player.E()
      )

      timeBar?.run {
        setDuration(progressData.duration)
        setBufferedPosition(progressData.bufferedPosition)
        setPosition(progressData.position)
      }

      stateHolder.i(progressData)
    }
  }

  override fun p(error: l2?) {}

  override fun C(windows: List<*>?) {}

  override fun f(shuffleModeEnabled: Boolean) {
  }

  override fun v(repeatMode: Int) {
  }

  override fun B(pseudoIsPlaying: Boolean) {
  }

  override fun D(reason: Int, playWhenReady: Boolean) {
  }

  override fun j(reason: Int, isPlaying: Boolean) {
  }

  override fun K(parameters: f3?) {
  }

  override fun h(error: i3?) {
  }

  override fun E(error: com.google.android.exoplayer2.w?) {}

  override fun l(reason: Int) {
  }

  override fun o(
    reason: Int,
    oldPosition: l3?,
    newPosition: l3?
  ) {
  }

  override fun a(status: Int) {
  }

  override fun m(cue: com.google.android.exoplayer2.text.e?) {
  }

  override fun e(audioSessionId: l4?) {
  }

  override fun G(videoSize: com.google.android.exoplayer2.video.i0?) {
  }

  override fun Q(videoDecoderInitialized: Boolean) {
  }

  override fun r(metadata: com.google.android.exoplayer2.metadata.c?) {
  }

  /**
   * Ends scrubbing. The player seeks only when not canceled, but the dragged position is published
   * either way.
   */
  override fun c(timeBar: m1, position: Long, canceled: Boolean) {
    if (!canceled) {
      (player as com.google.android.exoplayer2.h).m(5, position)
    }
    // Uses the dragged position rather than reading it back from the player.
    val progressData = ProgressData(
      (player as com.google.android.exoplayer2.h).b(),
      (player as com.google.android.exoplayer2.w0).y(),
      position
    )
    stateHolder.k(progressData)
    scrubbing = false
  }

  /**
   * While dragging, only stateHolder follows the drag; timeBar is not updated here.
   */
  override fun b(timeBar: m1, position: Long) {
    val progressData = ProgressData(
      (player as com.google.android.exoplayer2.h).b(),
      (player as com.google.android.exoplayer2.w0).y(),
      position
    )
    stateHolder.i(progressData)
  }

  override fun g(timeBar: m1, position: Long) {
    // Stops the poll from publishing until c clears this flag.
    scrubbing = true
  }

  override fun q(pseudoIsLoading: Boolean) {}

  override fun n(error: com.google.android.exoplayer2.v?) {}

  override fun x() {}

  override fun A(
    item: h2?,
    reason: Int
  ) {}

  override fun d(info: com.google.android.exoplayer2.w?) {}

  override fun F() {
  }

  override fun I(parameters: com.google.android.exoplayer2.trackselection.b0?) {}

  override fun J(width: Int, height: Int) {}

  override fun u(value: Int) {}

  override fun z() {}
}
