package com.example.android.uamp

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.animetv.sub.dub.R
import com.google.android.exoplayer2.m3

class UampPlaybackPreparer(
    mediaSession: android.support.v4.media.session.k0,
    private val onPrepareCompletion: (Boolean, Bundle?) -> Unit,
    private val upNextProcessor: (List<MediaMetadataCompat>) -> Int
    ) : com.google.android.exoplayer2.ext.mediasession.i(mediaSession), com.google.android.exoplayer2.ext.mediasession.g {

    /**
     * Describes the up-next item at index [i], falling back to the last item
     * when the index cannot be read.
     */
    override fun b(player: m3, i: Int): MediaDescriptionCompat {
        // The !! throws a NullPointerException when no state pair is present.
        val itemList = SessionState.stateLiveData.d()!!.second
        // An out-of-range index falls back to the last item, but an empty list still throws from
        // last().
        val itemMeta = try {
            itemList[i]
        } catch (e: Throwable) {
            itemList.last()
        }
        // A null entry yields an empty description rather than throwing.
        return itemMeta?.let {
            val builder = android.support.v4.media.a0()
            builder.a = it.b("android.media.metadata.MEDIA_ID")
            builder.b = it.b("android.media.metadata.TITLE")
            builder.c = it.b("android.media.metadata.DISPLAY_SUBTITLE")
            builder.d = it.b("android.media.metadata.DISPLAY_DESCRIPTION")
            val imageUrl = it.b("android.media.metadata.ALBUM_ART_URI")
            builder.f = Uri.parse(imageUrl)
            val mediaUrl = it.b("android.media.metadata.MEDIA_URI")
            builder.h = Uri.parse(mediaUrl)
            // A new Bundle is built here, so adding "NEW" leaves the source bundle untouched.
            builder.g = Bundle(it.a).apply {
                putString("NEW", "0.0")
            }
            builder.a()
        } ?: android.support.v4.media.a0().a()
    }

    /**
     * Up-next requests insert the cached items at the position chosen by [upNextProcessor];
     * any other request replaces the queue and reports completion shortly afterwards.
     */
    override fun e(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        // The == true check means null extras or a missing key take the replace path.
        val itemUpNext = extras?.getBoolean("BUNDLE_KEY_IS_UP_NEXT") == true
        // With the flag set but an empty up-next list, the request still replaces the whole queue.
        if (itemUpNext && SessionState.stateLiveData.d()!!.second.isNotEmpty()) {
            val index = { items: List<MediaMetadataCompat> -> upNextProcessor(items) }
            // With no cached entry for mediaId nothing changes, and this branch never calls
            // onPrepareCompletion.
            SessionState.stateCache[mediaId]?.let { cached ->
                val metaE = cached.map {
                    android.support.v4.media.c0().apply {
                        e("android.media.metadata.MEDIA_ID", it.actionText)
                        e("android.media.metadata.TITLE", it.subtitle)
                        e("android.media.metadata.ARTIST", com.google.android.play.core.appupdate.d.n(it.dataEntity) ?: "unknown")
                        e(
                            "android.media.metadata.ALBUM_ART_URI",
                            (com.google.android.gms.internal.consent_sdk.m1.h(it.dataEntity.a, "largeImage")
                                ?: com.google.android.gms.internal.consent_sdk.m1.h(it.dataEntity.a, "image"))
                                ?.let { webP -> Uri.parse(webP) }.toString()
                        )
                        c(2, "com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS")
                        e(
                            "android.media.metadata.MEDIA_URI",
                            it.mediaUri!!.toString()
                        )
                        e("android.media.metadata.DISPLAY_TITLE", it.subtitle)
                        e("android.media.metadata.DISPLAY_SUBTITLE", com.google.android.play.core.appupdate.d.n(it.dataEntity) ?: "unknown")
                        e(
                            "android.media.metadata.DISPLAY_ICON_URI",
                            (com.google.android.gms.internal.consent_sdk.m1.h(it.dataEntity.a, "largeImage")
                                ?: com.google.android.gms.internal.consent_sdk.m1.h(it.dataEntity.a, "image"))
                                ?.let { webP -> Uri.parse(webP) }.toString()
                        )
                        c(0L, "android.media.metadata.DOWNLOAD_STATUS")
                    }.a()
                }
                // One position is used for both lists so queue and up-next stay index-aligned. It
                // must lie within 0..size of both lists or addAll throws. Example: queue of 3,
                // queuePos 1, 2 cached items: they land at 1 and 2, and the old items 1..2 move to
                // 3..4.
                val queuePos = index.invoke(metaE)
                // A missing pair is treated as two empty lists.
                val current = SessionState.stateLiveData.d()
                val newQueue = (current?.first ?: emptyList()).toMutableList().apply {
                    addAll(queuePos, cached)
                }
                val newUpNext = (current?.second ?: emptyList()).toMutableList().apply {
                    addAll(queuePos, metaE)
                }
                SessionState.stateLiveData.k(newQueue to newUpNext)
            }
        } else {
            val onPrepared = { onPrepareCompletion(playWhenReady, extras) }
            // Posts to this thread's looper, or to the main looper when the thread has none.
            val handler: Handler = com.google.android.thecore.b(Looper.myLooper() ?: Looper.getMainLooper())
            // Unlike the up-next path, a missing cache entry throws here.
            val cached = SessionState.stateCache[mediaId]!!
            val returnedList = cached.map {
                // Without largeImage or image, the art falls back to an android.resource URI for
                // default_art, built from package, type and entry name.
                val cachedUpNextArt = (com.google.android.gms.internal.consent_sdk.m1.h(it.dataEntity.a, "largeImage")
                    ?: com.google.android.gms.internal.consent_sdk.m1.h(it.dataEntity.a, "image"))
                    ?.let { webP -> Uri.parse(webP) }?.toString()
                    ?: Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(com.google.android.thecore.e.a().resources.getResourcePackageName(R.drawable.default_art))
                        .appendPath(com.google.android.thecore.e.a().resources.getResourceTypeName(R.drawable.default_art))
                        .appendPath(com.google.android.thecore.e.a().resources.getResourceEntryName(R.drawable.default_art))
                        .build().toString()
                android.support.v4.media.c0().apply {
                    e("android.media.metadata.MEDIA_ID", it.actionText)
                    e("android.media.metadata.TITLE", it.subtitle)
                    e("android.media.metadata.ARTIST", com.google.android.play.core.appupdate.d.n(it.dataEntity) ?: "unknown")
                    e("android.media.metadata.ALBUM_ART_URI", cachedUpNextArt)
                    c(2, "com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS")
                    e("android.media.metadata.MEDIA_URI", it.mediaUri?.toString())
                    e("android.media.metadata.DISPLAY_TITLE", it.subtitle)
                    e("android.media.metadata.DISPLAY_SUBTITLE", com.google.android.play.core.appupdate.d.n(it.dataEntity) ?: "unknown")
                    e("android.media.metadata.DISPLAY_ICON_URI", cachedUpNextArt)
                    c(0L, "android.media.metadata.DOWNLOAD_STATUS")
                    // Entity fields are attached under DISPLAY_EXTRA_METADATA only when the item
                    // has an entity.
                    it.entity?.let { item ->
                        val adapter = com.google.gson.v().apply {
                            w("raw", item.a.toString())
                            v("objType", item.b)
                            v("parentId", item.c)
                            w("hash", item.d)
                            v("dateAdded", item.e)
                            v("orderIndex", item.f)
                            v("rowId", item.g)
                        }.toString()
                        e("android.media.metadata.DISPLAY_EXTRA_METADATA", adapter)
                    }
                }.a()
            }
            // The queue and the up-next list are replaced together with matching order.
            SessionState.stateLiveData.i(cached to returnedList)
            // Completion runs 100 ms later, after the new state has been stored.
            handler.postDelayed({
                onPrepared()
            }, 100L)
        }
    }
}
