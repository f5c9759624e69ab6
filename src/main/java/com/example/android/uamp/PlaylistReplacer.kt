/*
 * Replaces the player's whole queue with the given metadata list, then seeks to itemToPlay and
 * prepares. The shuffle order is emptied before the sources are added, then rebuilt to match the
 * new window count; for example, five items give an order of length five.
 */
package com.example.android.uamp

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.ShuffleOrder.DefaultShuffleOrder

class PlaylistReplacer(private val service: MusicService) :
    (List<MediaMetadataCompat>, Int, Boolean, Bundle?) -> Unit {

    override operator fun invoke(
        metadataList: List<MediaMetadataCompat>,
        itemToPlay: Int,
        playWhenReady: Boolean,
        playbackStartPositionMs: Bundle?
    ) {
        service.exoPlayer.playWhenReady = playWhenReady

        service.exoPlayer.stop()
        service.exoPlayer.clearMediaItems()

        service.exoPlayer.setShuffleOrder(DefaultShuffleOrder(0))

        metadataList.forEach {
            service.exoPlayer.addMediaSource(it.toMediaSource(service.dataSourceFactoryProvider))
        }

        service.exoPlayer.setShuffleOrder(DefaultShuffleOrder(service.exoPlayer.currentTimeline.windowCount))

        // C.TIME_UNSET starts the item at its default position.
        service.exoPlayer.seekTo(itemToPlay, C.TIME_UNSET)
        service.exoPlayer.prepare()
    }
}
