package com.example.android.uamp

import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource

/**
 * The media id is kept on the item so that a started item can be matched back to its metadata;
 * the source type (progressive, HLS, DASH, SmoothStreaming) follows the URI.
 */
fun MediaMetadataCompat.toMediaSource(dataSourceFactory: DataSource.Factory): MediaSource =
    DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(
        MediaItem.Builder()
            .setMediaId(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: "")
            .setUri(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "")
            .build()
    )
