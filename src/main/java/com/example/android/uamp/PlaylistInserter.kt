package com.example.android.uamp

import android.support.v4.media.MediaMetadataCompat

import com.google.android.exoplayer2.source.ShuffleOrder.DefaultShuffleOrder

class PlaylistInserter(private val service: MusicService) : (List<MediaMetadataCompat>) -> Int {

    override operator fun invoke(metadataList: List<MediaMetadataCompat>): Int {
        // Inserts right after the current item, or at index 0 when the timeline is empty.
        val currentWal = if (service.exoPlayer.currentTimeline.windowCount > 0) {
            service.exoPlayer.currentWindowIndex + 1
        } else 0
        metadataList.forEachIndexed { i, it ->
            val source = it.toMediaSource(service.dataSourceFactoryProvider)
            // Each source goes in after the one before it, so the list keeps its order. For
            // example, [a, b] at index 3 gives a at 3 and b at 4, as in SessionState.
            service.exoPlayer.addMediaSource(currentWal + i, source)
        }
        service.exoPlayer
            .setShuffleOrder(
                DefaultShuffleOrder(service.exoPlayer.currentTimeline.windowCount)
            )
        return currentWal
    }

}
