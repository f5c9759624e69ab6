/*
 * Holds two shared placeholder values built once at class load: a playback state of STATE_NONE at
 * position 0 and speed 0, and metadata with an empty media id and zero duration.
 */
package com.example.android.uamp;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public abstract class PlaybackDefaults {
    public static final PlaybackStateCompat defaultPlaybackState;

    public static final MediaMetadataCompat defaultMetadata;

    static {
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        // The update time is captured during class initialization, so it marks when the class was
        // loaded, not when the state is read.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        stateBuilder.setState(PlaybackStateCompat.STATE_NONE, 0L, 0f, elapsedRealtime);
        defaultPlaybackState = stateBuilder.build();

        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
        metadataBuilder.putString("android.media.metadata.MEDIA_ID", "");
        metadataBuilder.putLong("android.media.metadata.DURATION", 0L);
        defaultMetadata = metadataBuilder.build();
    }
}
