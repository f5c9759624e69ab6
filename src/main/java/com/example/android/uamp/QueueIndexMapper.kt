/*
 * Passes the items straight to the owner's upNextProcessor and returns its result, which may be
 * null.
 */
package com.example.android.uamp

import android.support.v4.media.MediaMetadataCompat

class QueueIndexMapper(private val owner: UampPlaybackPreparer) :
    (List<MediaMetadataCompat>) -> Int? {

    override operator fun invoke(itemsToPlay: List<MediaMetadataCompat>): Int? =
        owner.upNextProcessor(itemsToPlay)

}
