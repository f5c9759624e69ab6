package com.example.android.uamp;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Holds the shared placeholder playback state and metadata used before any real media is loaded.
 */
public abstract class PlaybackDefaults {
    public static final PlaybackStateCompat defaultPlaybackState;

    public static final MediaMetadataCompat defaultMetadata;

    static {
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        stateBuilder.b = PlaybackStateCompat.STATE_NONE;
        stateBuilder.c = 0L;
        // The update time is read once when the class is loaded, so every use of this state shares
        // that same timestamp.
        stateBuilder.i = elapsedRealtime;
        stateBuilder.e = 0f;
        defaultPlaybackState = stateBuilder.build();

        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
        // An empty media ID together with a zero duration marks the placeholder metadata as having
        // no track.
        metadataBuilder.e("android.media.metadata.MEDIA_ID", "");
        metadataBuilder.c(0L, "android.media.metadata.DURATION");
        defaultMetadata = metadataBuilder.build();
    }
}
