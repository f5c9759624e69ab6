/*
 * Handles player events for MusicService. While the player is buffering or ready, it binds the
 * notification to the player; in other states it unbinds it. For each new item it runs the server
 * check, and for each registered hook it records the item as recently watched on the process
 * lifecycle scope. A playback error with an HTTP status cause clears the cached lazy resolutions,
 * and every error is appended to MusicService.playbackErrors. Most other callbacks do nothing.
 */
package com.example.android.uamp

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.example.anime.ApplicationHook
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
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.play.core.assetpacks.MetadataItem
import kotlinx.coroutines.launch

class PlayerEventListener(private val service: MusicService) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        // STATE_IDLE and STATE_ENDED fall through to the else branch.
        when (state) {
            // buffering, ready
            Player.STATE_BUFFERING,
            Player.STATE_READY -> {
                // With no notification builder yet, nothing is bound, and the foreground check
                // below still runs.
                service.notificationBuilder?.apply {
                    notificationManager.setPlayer(service.player)
                }
                // When the player is ready and playWhenReady is false, foreground is dropped but the
                // notification stays.
                if (state == Player.STATE_READY) {
                    if (!service.player.playWhenReady) {
                        service.stopForeground(false)
                    }
                }
            }
            else -> {
                // Idle or ended leaves the notification manager without a player.
                service.notificationBuilder?.notificationManager?.setPlayer(null)
            }
        }
    }
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Each started item asks the server whether playback may go on.
        if (mediaItem != null) NowPlayingSupervisor.check()
        // Launches one coroutine per hook, and entries that are not ApplicationHook do nothing.
        MusicService.hooks.forEach {
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                (it as? ApplicationHook)?.apply {
                    // reason 0: the same item started again because of repeat
                    if (reason != 0 && mediaItem != null) {
                        // Finds the item's metadata by media id in the current session list,
                        // taking the first match; no state or no match skips recording.
                        val mediaMetadataCompat = SessionState.stateLiveData.value?.second?.firstOrNull { metadata ->
                            metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaItem.mediaId
                        }
                        mediaMetadataCompat?.let { MetadataItem.from(it) }?.let { record ->
                            application.appComponent.database.apply {
                                /**
                                 * Adds the record to the recently watched list only.
                                 */
                                addToLists(ProcessLifecycleOwner.get(), record, listOf(getRecentlyWatched()), null)
                            }
                        }
                    }
                }
            }
        }
    }
    override fun onEvents(player: Player, events: Player.Events) {
        MusicService.hooks.forEach {
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                (it as? ApplicationHook)?.apply {
                }
            }
        }
    }
    override fun onVideoSizeChanged(p0: VideoSize) {}
    override fun onIsPlayingChanged(p0: Boolean) {}
    override fun onPlaybackParametersChanged(p0: PlaybackParameters) {}
    override fun onDeviceVolumeChanged(p0: Int, p1: Boolean) {}
    override fun onRenderedFirstFrame() {}
    override fun onPlayerErrorChanged(p0: PlaybackException?) {}
    override fun onPlaybackSuppressionReasonChanged(p0: Int) {}
    override fun onPlayerError(error: PlaybackException) {
        (error.cause as? HttpDataSource.InvalidResponseCodeException)?.apply {
            // An HTTP status cause clears every cached resolution, so the next lazy open asks the endpoint
            // again.
            synchronized(DownloadRegistry.activeDownloads) { DownloadRegistry.activeDownloads.clear() }
        }
        // Errors are appended whatever their cause, including the HTTP ones handled above.
        MusicService.playbackErrors.add(error)
    }
    override fun onSkipSilenceEnabledChanged(p0: Boolean) {}
    override fun onDeviceInfoChanged(p0: DeviceInfo) {}
    override fun onRepeatModeChanged(p0: Int) {}
    override fun onPositionDiscontinuity(p1: Player.PositionInfo, p2: Player.PositionInfo, p0: Int) {}
    override fun onShuffleModeEnabledChanged(p0: Boolean) {}
    override fun onPlayWhenReadyChanged(p1: Boolean, p0: Int) {}
    override fun onIsLoadingChanged(p0: Boolean) {}
    override fun onMetadata(p0: Metadata) {}
    override fun onCues(p0: CueGroup) {}
    override fun onSurfaceSizeChanged(p0: Int, p1: Int) {}
    override fun onTrackSelectionParametersChanged(p0: TrackSelectionParameters) {}
    override fun onTracksChanged(p0: Tracks) {}
    override fun onMediaMetadataChanged(p0: MediaMetadata) {}
    override fun onAvailableCommandsChanged(p0: Player.Commands) {}
    override fun onAudioSessionIdChanged(p0: Int) {}
}
