package androidx.coordinatorlayout.widget

import androidx.lifecycle.g0
import androidx.lifecycle.i0
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.y
import androidx.lifecycle.y0
import androidx.lifecycle.z

import com.google.android.exoplayer2.f3
import com.google.android.exoplayer2.h
import com.google.android.exoplayer2.h0
import com.google.android.exoplayer2.h2
import com.google.android.exoplayer2.i3
import com.google.android.exoplayer2.j3
import com.google.android.exoplayer2.k3
import com.google.android.exoplayer2.l2
import com.google.android.exoplayer2.l3
import com.google.android.exoplayer2.l4
import com.google.android.exoplayer2.m3
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.l1
import com.google.android.exoplayer2.ui.m1
import com.google.android.exoplayer2.util.j1
import com.google.android.exoplayer2.w0

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Tracks player position for a time bar and a position observable, by polling and on player
 * events; listener setup only happens when the owner is not already destroyed.
 */
class ExoPlayerHelper(
    owner: i0,
    val player: h0
) : k3, l1 {
    var timeBar: m1? = null

    /**
     * The poll delay is clamped between these two bounds, so updates come at most every 200 ms and
     * at least every second.
     */
    val maxIntervalMs: Long = 1000
    val minIntervalMs: Long = 200

    val positionState = y0<PlaybackPosition?>(null)
    val position: y0<PlaybackPosition?> = positionState

    var updateJob: Job? = null
    /**
     * Set while the user drags the time bar so polling does not overwrite the dragged position.
     */
    var isScrubbing = false

    init {
        val lifecycle = owner.lifecycle
        if (lifecycle.b() != z.DESTROYED) {
            // Polls the player position while the owner is alive
            updateJob = owner.lifecycleScope.launch {
                while (isActive) {
                    if (!isScrubbing) {
                        val currentPosition = PlaybackPosition(
                            (player as h).b(),
                            (player as w0).y(),
                            (player as w0).E()
                        )
                        timeBar?.let {
                            it.setDuration(currentPosition.duration)
                            it.setBufferedPosition(currentPosition.buffer)
                            it.setPosition(currentPosition.position)
                        }
                        positionState.i(currentPosition)
                    }

                    // Playback speed scales the bar's preferred delay; at speed 2 a 400 ms
                    // preferred delay becomes 200 ms.
                    val speed = (player as w0).M().a_4
                    val bar = timeBar
                    // A paused or zero speed, or no attached bar, falls back to the slowest
                    // interval.
                    val delayMs = if (speed > 0f && bar != null) {
                        (bar.getPreferredUpdateDelay() / speed).toLong()
                    } else {
                        maxIntervalMs
                    }

                    delay(
                        j1.j(
                            delayMs,
                            minIntervalMs,
                            maxIntervalMs
                        )
                    )
                }
            }

            // Releasing on destroy cancels polling and detaches from player and bar; the observer
            // then removes itself so it runs once.
            lifecycle.a(object : g0 {
                override fun onStateChanged(source: i0, event: y) {
                    if (event == y.ON_DESTROY) {
                        release()
                        source.lifecycle.c(this)
                    }
                }
            })

            (player as w0).l.a(this)
        }
    }

    override fun A(item: h2?, value: Int) { }

    override fun B(flag: Boolean) { }

    override fun C(cues: MutableList<com.google.android.exoplayer2.text.c>?) { }

    override fun D(value: Int, flag: Boolean) { }

    override fun E(value: com.google.android.exoplayer2.w?) { }

    override fun F() { }

    override fun G(value: com.google.android.exoplayer2.video.i0?) { }

    override fun I(value: com.google.android.exoplayer2.trackselection.b0?) { }

    override fun J(first: Int, second: Int) { }

    override fun K(value: f3?) { }

    override fun Q(flag: Boolean) { }

    override fun a(value: Int) { }

    /**
     * While scrubbing, only the observable is updated with the dragged position; the player is not
     * seeked until the drag ends.
     */
    override fun b(timeBar: m1, position: Long) {
        val currentPosition = PlaybackPosition(
            (player as h).b(),
            (player as w0).y(),
            position
        )
        positionState.i(currentPosition)
    }

    /**
     * A cancelled drag skips the seek but still publishes the dragged position and ends scrubbing.
     */
    override fun c(timeBar: m1, position: Long, canceled: Boolean) {
        val h = player as h
        if (!canceled) {
            // 5: seek within the current media item
            h.m(5, position)
        }
        val currentPosition = PlaybackPosition(
            (player as h).b(),
            (player as w0).y(),
            position
        )
        // Uses k rather than i here, unlike the other position updates.
        positionState.k(currentPosition)
        isScrubbing = false
    }

    override fun d(value: com.google.android.exoplayer2.w?) { }

    override fun e(value: l4?) { }

    override fun f(flag: Boolean) { }

    /**
     * Start of a drag; pauses the poll loop's position writes.
     */
    override fun g(timeBar: m1, position: Long) {
        isScrubbing = true
    }

    override fun h(value: i3?) { }

    /**
     * Can run more than once; every step tolerates an already-cleared job and bar.
     */
    fun release() {
        updateJob?.cancel(null)
        updateJob = null
        timeBar?.let { (it as DefaultTimeBar).x.remove(this) }
        timeBar?.let { (it as DefaultTimeBar).x.remove(this) }
        timeBar = null
        (player as w0).V(this)
    }

    override fun j(value: Int, flag: Boolean) { }

    override fun l(value: Int) { }

    override fun m(value: com.google.android.exoplayer2.text.e?) { }

    override fun n(value: com.google.android.exoplayer2.v?) { }

    override fun o(value: Int, first: l3?, second: l3?) { }

    override fun p(value: l2?) { }

    override fun q(flag: Boolean) { }

    override fun r(value: com.google.android.exoplayer2.metadata.c?) { }

    /**
     * Same refresh as the poll loop, but driven by player events so the bar updates without
     * waiting for the next tick.
     */
    override fun s(player: m3, events: j3) {
        // Refresh the position on the events that can move it
        if (events.a(11, 0, 4, 5, 7)) {
            val currentPosition = PlaybackPosition(
                (player as h).b(),
                (player as w0).y(),
                (player as w0).E()
            )
            timeBar?.let {
                it.setDuration(currentPosition.duration)
                it.setBufferedPosition(currentPosition.buffer)
                it.setPosition(currentPosition.position)
            }
            positionState.i(currentPosition)
        }
    }

    override fun t(value: Int, flag: Boolean) { }

    override fun u(value: Int) { }

    override fun v(value: Int) { }

    override fun x() { }

    override fun z() { }
}
