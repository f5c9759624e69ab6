/*
 * Holds a StoredObject together with a media id, media Uri and title in final fields set once by
 * the constructor; sourceEntity receives the very reference passed as entity.
 */
package com.example.android.uamp;

import android.net.Uri;

import androidx.room.StoredObject;

public final class DownloadEntry {
    public final StoredObject entity;
    public final String mediaId;
    public final Uri mediaUri;
    public final String title;
    // Holds the same instance as entity
    public final StoredObject sourceEntity;

    public DownloadEntry(StoredObject entity, String mediaId, Uri mediaUri, String title) {
        this.entity = entity;
        this.mediaId = mediaId;
        this.mediaUri = mediaUri;
        this.title = title;
        this.sourceEntity = entity;
    }
}
