package com.example.android.uamp

import android.support.v4.media.MediaMetadataCompat

import com.google.android.exoplayer2.source.f1

class PlaylistInserter(private val service: MusicService) : (List<MediaMetadataCompat>) -> Int {

    override operator fun invoke(metadataList: List<MediaMetadataCompat>): Int {
        // Inserts right after the current item, or at index 0 when the timeline is empty.
        val currentWal = if (service.exoPlayer.currentTimeline.windowCount > 0) {
            service.exoPlayer.currentWindowIndex + 1
        } else 0
        metadataList.forEach {
            val source = it.toMediaSource(service.dataSourceFactoryProvider)
            // Every source goes in at the same index, so the list ends up reversed. For example,
            // [a, b] at index 3 gives b at 3 and a at 4.
            service.exoPlayer.addMediaSource(currentWal, source)
        }
        service.exoPlayer
            .setShuffleOrder(
                f1(service.exoPlayer.currentTimeline.windowCount)
            )
        return currentWal
    }

}
