package com.google.android.play.core.assetpacks

import android.support.v4.media.MediaMetadataCompat
import androidx.room.StoredObject
import com.google.gson.JsonParser

/**
 * Rebuilds a StoredObject from media session metadata.
 */
object MetadataItem {

    /**
     * The stored object that the player put into the metadata's DISPLAY_EXTRA_METADATA, or null
     * when the metadata carries none.
     */
    @JvmStatic
    fun from(metadata: MediaMetadataCompat): StoredObject? {
        val extra = metadata.getString("android.media.metadata.DISPLAY_EXTRA_METADATA") ?: return null
        // Missing keys or text that is not JSON throw here; only "hash" may be absent or null.
        // "raw" is itself JSON text and gets parsed a second time.
        val json = JsonParser.parseString(extra).asJsonObject
        val hash = json.get("hash")
        return StoredObject(
            JsonParser.parseString(json.get("raw").asString).asJsonObject,
            json.get("objType").asInt,
            json.get("parentId").asInt,
            if (hash == null || hash.isJsonNull) null else hash.asString,
            json.get("dateAdded").asLong,
            json.get("orderIndex").asInt,
            json.get("rowId").asInt,
        )
    }
}
