/*
 * Serves ExoPlayer's media session connector in two roles: as the queue navigator that describes
 * queue items, and as the preparer that builds those items from a media id. Both roles share
 * SessionState.stateLiveData, a pair holding the cached source list and the matching
 * MediaMetadataCompat list. getMediaDescription reads the second list by index, while
 * onPrepareFromMediaId rebuilds or extends both lists from SessionState.stateCache. A normal
 * prepare posts a new pair and calls onPrepareCompletion 100 ms later. An up-next prepare inserts
 * items at a position chosen by upNextProcessor and calls no completion.
 */
package com.example.android.uamp

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.animetv.sub.dub.R
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

/**
 * onPrepareCompletion receives the request's playWhenReady and extras; upNextProcessor receives
 * the newly built metadata and returns the index at which to insert it.
 */
class UampPlaybackPreparer(
    mediaSession: MediaSessionCompat,
    private val onPrepareCompletion: (Boolean, Bundle?) -> Unit,
    val upNextProcessor: (List<MediaMetadataCompat>) -> Int
    ) : TimelineQueueNavigator(mediaSession), MediaSessionConnector.PlaybackPreparer {

    /**
     * Describes the up-next item at index [i], falling back to the last item
     * when the index cannot be read.
     */
    override fun getMediaDescription(player: Player, i: Int): MediaDescriptionCompat {
        // stateLiveData must already hold a pair before the session asks for any description.
        val itemList = SessionState.stateLiveData.value!!.second
        // An index that cannot be read falls back to the last item, so i = 5 on a three-item list
        // describes the third item.
        val itemMeta = try {
            itemList[i]
        } catch (e: Throwable) {
            itemList.last()
        }
        return itemMeta?.let {
            val builder = MediaDescriptionCompat.Builder()
            builder.setMediaId(it.getString("android.media.metadata.MEDIA_ID"))
            builder.setTitle(it.getString("android.media.metadata.TITLE"))
            builder.setSubtitle(it.getString("android.media.metadata.DISPLAY_SUBTITLE"))
            builder.setDescription(it.getString("android.media.metadata.DISPLAY_DESCRIPTION"))
            val imageUrl = it.getString("android.media.metadata.ALBUM_ART_URI")
            builder.setIconUri(imageUrl?.let { url -> Uri.parse(url) })
            val mediaUrl = it.getString("android.media.metadata.MEDIA_URI")
            builder.setMediaUri(mediaUrl?.let { url -> Uri.parse(url) })
            // The metadata bundle is copied into a new Bundle, so adding the "NEW" key leaves the
            // metadata's own bundle untouched.
            builder.setExtras(Bundle(it.bundle).apply {
                putString("NEW", "0.0")
            })
            builder.build()
        } ?: MediaDescriptionCompat.Builder().build()
    }

    /**
     * Up-next requests insert the cached items at the position chosen by [upNextProcessor];
     * any other request replaces the queue and reports completion shortly afterwards.
     */
    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        // A missing key reads as false, and null extras make the comparison false as well.
        val itemUpNext = extras?.getBoolean("BUNDLE_KEY_IS_UP_NEXT") == true
        // With an empty current list, an up-next request falls through to a full replace.
        if (itemUpNext && SessionState.stateLiveData.value!!.second.isNotEmpty()) {
            val index = { items: List<MediaMetadataCompat> -> upNextProcessor(items) }
            // If no cached list exists for mediaId, an up-next request changes nothing.
            SessionState.stateCache[mediaId]?.let { cached ->
                val metaE = cached.map {
                    MediaMetadataCompat.Builder().apply {
                        putString("android.media.metadata.MEDIA_ID", it.mediaId)
                        putString("android.media.metadata.TITLE", it.title)
                        putString("android.media.metadata.ARTIST", com.google.android.play.core.appupdate.ItemFields.subtitle(it.entity) ?: "unknown")
                        putString(
                            "android.media.metadata.ALBUM_ART_URI",
                            (com.google.android.gms.internal.consent_sdk.JsonFields.string(it.entity.json, "largeImage")
                                ?: com.google.android.gms.internal.consent_sdk.JsonFields.string(it.entity.json, "image"))
                                ?.let { webP -> Uri.parse(webP) }?.toString()
                        )
                        putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", android.support.v4.media.MediaBrowserCompat.MediaItem.FLAG_PLAYABLE.toLong())
                        // Up-next items must carry a media uri; the replace path below accepts a
                        // null one.
                        putString(
                            "android.media.metadata.MEDIA_URI",
                            it.mediaUri!!.toString()
                        )
                        putString("android.media.metadata.DISPLAY_TITLE", it.title)
                        putString("android.media.metadata.DISPLAY_SUBTITLE", com.google.android.play.core.appupdate.ItemFields.subtitle(it.entity) ?: "unknown")
                        putString(
                            "android.media.metadata.DISPLAY_ICON_URI",
                            (com.google.android.gms.internal.consent_sdk.JsonFields.string(it.entity.json, "largeImage")
                                ?: com.google.android.gms.internal.consent_sdk.JsonFields.string(it.entity.json, "image"))
                                ?.let { webP -> Uri.parse(webP) }?.toString()
                        )
                        putLong("android.media.metadata.DOWNLOAD_STATUS", 0L)
                    }.build()
                }
                // The same index is used for both lists so the source items and their metadata
                // stay aligned. For example, index 2 on four-item lists places the new items from
                // position 2 onward. The index must lie between 0 and the current size, or addAll
                // throws.
                val queuePos = index.invoke(metaE)
                val current = SessionState.stateLiveData.value
                val newQueue = (current?.first ?: emptyList()).toMutableList().apply {
                    addAll(queuePos, cached)
                }
                val newUpNext = (current?.second ?: emptyList()).toMutableList().apply {
                    addAll(queuePos, metaE)
                }
                // Assigned with setValue, so this path must run on the main thread, unlike the
                // replace path, which posts.
                SessionState.stateLiveData.value = newQueue to newUpNext
            }
        } else {
            val onPrepared = { onPrepareCompletion(playWhenReady, extras) }
            // The handler uses the calling thread's looper, or the main looper when that thread
            // has none.
            val handler: Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
            // A replace request requires mediaId to be present in stateCache.
            val cached = SessionState.stateCache[mediaId]!!
            val returnedList = cached.map {
                val cachedUpNextArt = (com.google.android.gms.internal.consent_sdk.JsonFields.string(it.entity.json, "largeImage")
                    ?: com.google.android.gms.internal.consent_sdk.JsonFields.string(it.entity.json, "image"))
                    ?.let { webP -> Uri.parse(webP) }?.toString()
                    ?: Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(com.google.android.thecore.AppEnvironment.context.resources.getResourcePackageName(R.drawable.default_art))
                        .appendPath(com.google.android.thecore.AppEnvironment.context.resources.getResourceTypeName(R.drawable.default_art))
                        .appendPath(com.google.android.thecore.AppEnvironment.context.resources.getResourceEntryName(R.drawable.default_art))
                        .build().toString()
                MediaMetadataCompat.Builder().apply {
                    putString("android.media.metadata.MEDIA_ID", it.mediaId)
                    putString("android.media.metadata.TITLE", it.title)
                    putString("android.media.metadata.ARTIST", com.google.android.play.core.appupdate.ItemFields.subtitle(it.entity) ?: "unknown")
                    putString("android.media.metadata.ALBUM_ART_URI", cachedUpNextArt)
                    putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", android.support.v4.media.MediaBrowserCompat.MediaItem.FLAG_PLAYABLE.toLong())
                    putString("android.media.metadata.MEDIA_URI", it.mediaUri?.toString())
                    putString("android.media.metadata.DISPLAY_TITLE", it.title)
                    putString("android.media.metadata.DISPLAY_SUBTITLE", com.google.android.play.core.appupdate.ItemFields.subtitle(it.entity) ?: "unknown")
                    putString("android.media.metadata.DISPLAY_ICON_URI", cachedUpNextArt)
                    putLong("android.media.metadata.DOWNLOAD_STATUS", 0L)
                    // The entity's fields are serialized as a JSON string under
                    // DISPLAY_EXTRA_METADATA so that readers of the metadata can recover them.
                    it.entity?.let { item ->
                        val adapter = com.google.gson.JsonObject().apply {
                            addProperty("raw", item.json.toString())
                            addProperty("objType", item.type)
                            addProperty("parentId", item.parentId)
                            addProperty("hash", item.hashString)
                            addProperty("dateAdded", item.dateAdded)
                            addProperty("orderIndex", item.orderIndex)
                            addProperty("rowId", item.rowId)
                        }.toString()
                        putString("android.media.metadata.DISPLAY_EXTRA_METADATA", adapter)
                    }
                }.build()
            }
            // The new pair is posted, then completion is scheduled 100 ms later on the handler's
            // looper instead of being called inline.
            SessionState.stateLiveData.postValue(cached to returnedList)
            handler.postDelayed({
                onPrepared()
            }, 100L)
        }
    }

    /**
     * Only a media id names a list (the one stored in SessionState under that id).
     */
    override fun getSupportedPrepareActions(): Long =
        android.support.v4.media.session.PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
            /**
             * The bitmask advertises both prepare and play from a media id, the only request form
             * handled here.
             */
            android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

    /**
     * Prepare requests without a media id, search or uri are accepted but do nothing.
     */
    override fun onPrepare(playWhenReady: Boolean) = Unit

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit
}
