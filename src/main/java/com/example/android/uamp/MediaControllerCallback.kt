package com.example.android.uamp

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

class MediaControllerCallback(
    private val state: MusicServiceConnection2
) : android.support.v4.media.session.j() {

    override fun b(playbackState: PlaybackStateCompat?) {
        // A null state is replaced with the default, so observers never receive null.
        state.playbackState.i(playbackState ?: PlaybackDefaults.defaultPlaybackState)
    }

    override fun c() {
    }

    override fun a(metadata: MediaMetadataCompat?) {
        // Metadata without a MEDIA_ID is treated as absent.
        state.metadata.i(metadata?.takeIf { it.b("android.media.metadata.MEDIA_ID") != null } ?: PlaybackDefaults.defaultMetadata)
    }

    override fun d(repeatMode: Int) {
        state.repeatMode.i(repeatMode)
    }

    override fun g(shuffleMode: Int) {
        state.shuffleMode.i(shuffleMode)
    }

    override fun f(event: String?) {
        // Only the network-failure event is handled. The flag is never cleared here.
        when (event) {
            "com.example.android.uamp.media.session.NETWORK_FAILURE" -> state.networkFailure.i(true)
            else -> return
        }
    }

    override fun e() {
        state.sessionReady.c()
    }

}
