/*
 * Wraps a MusicBrowserConnection for the UI. Construction subscribes to the browser's children,
 * observes the connection's playback state and metadata forever through two ForwardingObservers,
 * and starts a one-second position poll; onCleared undoes all four. The LiveData fields are filled
 * from those sources. playOrPause and pauseIfPlaying send transport commands chosen from the last
 * playback state. Because observeForever must run on the main thread, so must the constructor.
 */
package com.example.android.uamp.forapp

import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.android.uamp.MusicBrowserConnection
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class MusicBrowserViewModel(val connection: MusicBrowserConnection) : ViewModel() {
    val musicServiceConnection: MusicBrowserConnection get() = connection
    val children = MutableLiveData<ArrayList<MediaBrowserCompat.MediaItem>>()
    /**
     * These are kept as fields because unsubscribe and removeObserver in onCleared need the same
     * instances that were registered.
     */
    val subscriptionCallback = ChildrenCallback(this)
    val playbackObserver = ForwardingObserver(this, INITIAL_STATE)
    val metadataObserver = ForwardingObserver(this, 1)
    val metadata = MutableLiveData<MediaMetadataCompat>()
    val publicMetadata: LiveData<MediaMetadataCompat> = metadata
    val nowPlaying = MutableLiveData<Pair<PlaybackStateCompat, MediaMetadataCompat>>()
    val publicNowPlaying: LiveData<Pair<PlaybackStateCompat, MediaMetadataCompat>> = nowPlaying
    val mediaMetadata: LiveData<Pair<PlaybackStateCompat, MediaMetadataCompat>> get() = nowPlaying
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Written with postValue because the scheduler thread may not set LiveData directly; it stays
     * 0 until the first tick.
     */
    public val positionMs = MutableLiveData<Long>(0)

    init {
        connection.browser.subscribe("mediaId", subscriptionCallback).also {
            connection.playbackState.observeForever(playbackObserver)
            connection.metadata.observeForever(metadataObserver)
            // The first tick comes after 1000 ms, then every 1000 ms on the single scheduler
            // thread until onCleared shuts it down.
            scheduler.scheduleAtFixedRate(
                {
                    // Estimate the current playback position from the last reported state.
                    var position = 0L
                    val playbackState = connection.playbackState.value
                    if (playbackState != null) {
                        val state = playbackState.state
                        if (state == PlaybackStateCompat.STATE_PLAYING) {
                            val timeDifference = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
                            // Example: position 10000, speed 1.0 and a last update 2500 ms ago
                            // give 12500; speed 2.0 gives 15000.
                            position = playbackState.position + (playbackState.playbackSpeed * timeDifference).toLong()
                        } else {
                            // Any state other than playing, including buffering, reports the
                            // stored position without extrapolation.
                            position = playbackState.position
                        }
                    }
                    positionMs.postValue(position)
                    Unit
                },
                1000L,
                1000L,
                TimeUnit.MILLISECONDS
            )
        }
    }

    /**
     * Returns silently with no controller or no known state, and pauses only while playing or
     * buffering.
     */
    fun pauseIfPlaying() {
        if (connection.controller == null) {
            return
        }
        val transportControls = connection.transportControls
        val value = connection.playbackState.value
        if (value != null) {
            val state = value.state
            if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING) {
                transportControls.pause()
            }
        }
    }

    fun onControlClick() = playOrPause()

    /**
     * The player screen was closed: nothing keeps playing behind it.
     */
    fun onPlayerClosed() = pauseIfPlaying()

    /**
     * Playing or buffering pauses; otherwise play is sent only if the state's actions allow it.
     * Nothing is sent without a controller or a state.
     */
    fun playOrPause() {
        if (connection.controller != null) {
            val transportControls = connection.transportControls
            val value = connection.playbackState.value
            if (value != null) {
                val state = value.state
                when {
                    state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING -> transportControls.pause()
                    // && binds tighter than ||, so the paused check applies only to the ACTION_PLAY_PAUSE
                    // bit test. The ACTION_PLAY bit alone allows play in any other state.
                    value.actions and PlaybackStateCompat.ACTION_PLAY != 0L || value.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L && state == PlaybackStateCompat.STATE_PAUSED -> transportControls.play()
                }
            }
        }
    }

    /**
     * Observers added with observeForever have no lifecycle to detach them, so without these
     * removals they would keep writing into this cleared model.
     */
    override fun onCleared() {
        connection.playbackState.removeObserver(playbackObserver)
        connection.metadata.removeObserver(metadataObserver)
        connection.browser.unsubscribe("mediaId", subscriptionCallback)
        scheduler.shutdown()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
