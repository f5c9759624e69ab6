/*
 * Passes the adapter's whole current item list and the tapped position, with the fragment, to
 * n0.showItemOptions.
 */
package com.example.anime.ui.fragment.top.playlists

import android.view.View
import kotlinx.coroutines.n0

class LocalPlaylistItemClickListener(
    private val fragment: LocalPlaylistDetailFragment
) : Function3<PlaylistItemAdapter, View, Int, Unit> {
    @Override
    override fun  invoke(adapter: PlaylistItemAdapter, view: View, position: Int) {
        val items = adapter.data
        n0.showItemOptions(fragment, items, position)
    }
}
