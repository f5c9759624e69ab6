/*
 * Publishes each list of children loaded for a browser subscription to the view model's children
 * LiveData.
 */
package com.example.android.uamp.forapp

import android.support.v4.media.MediaBrowserCompat

class ChildrenCallback(
    val musicBrowserViewModel: MusicBrowserViewModel
) : MediaBrowserCompat.SubscriptionCallback() {
    override fun onChildrenLoaded(
        parentId: String,
        children: MutableList<MediaBrowserCompat.MediaItem>
    ) {
        // A new ArrayList is published, not the list the callback received.
        musicBrowserViewModel.children.value =
            ArrayList(children)
    }
}
