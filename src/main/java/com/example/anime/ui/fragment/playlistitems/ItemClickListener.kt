/*
 * Passes a thumbnail click on to PlaylistItemsFragment.onChildItemClick with the adapter and the
 * clicked position, so the fragment handles the item.
 */
package com.example.anime.ui.fragment.playlistitems

import android.view.View
import com.example.anime.ui.adapter.ThumbnailAdapter

/**
 * Registered as the adapter's item click action.
 */
class ItemClickListener(private val fragment: PlaylistItemsFragment) : (ThumbnailAdapter, View, Int) -> Unit {

    override fun invoke(adapter: ThumbnailAdapter, view: View, position: Int) {
        PlaylistItemsFragment.defaultIndex
        fragment.onChildItemClick(adapter, position)
    }

}
