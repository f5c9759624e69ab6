/*
 * Relays media controller callbacks into the LiveData fields of a shared MusicBrowserConnection.
 * Each value goes through postValue, so observers receive it on the main thread whichever thread
 * the callback runs on. When the session is destroyed, the connection is marked as lost.
 */
package com.example.android.uamp

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

class MediaControllerCallback(
    private val state: MusicBrowserConnection
) : android.support.v4.media.session.MediaControllerCompat.Callback() {

    override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat?) {
        state.playbackState.postValue(playbackState ?: PlaybackDefaults.defaultPlaybackState)
    }

    override fun onSessionDestroyed() {
        state.connected.postValue(false)
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        // Metadata without a media id counts as empty, so observers get the default metadata
        // instead of a half-filled item.
        state.metadata.postValue(metadata?.takeIf { it.getString("android.media.metadata.MEDIA_ID") != null } ?: PlaybackDefaults.defaultMetadata)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        state.repeatMode.postValue(repeatMode)
    }

    override fun onShuffleModeChanged(shuffleMode: Int) {
        state.shuffleMode.postValue(shuffleMode)
    }

    override fun onSessionEvent(event: String?, extras: android.os.Bundle?) {
        // Only the network-failure event is forwarded; any other event is ignored.
        when (event) {
            "com.example.android.uamp.media.session.NETWORK_FAILURE" -> state.networkFailure.postValue(true)
            else -> return
        }
    }

    override fun onSessionReady() {
        state.sessionReady.postValue(Unit)
    }

}
