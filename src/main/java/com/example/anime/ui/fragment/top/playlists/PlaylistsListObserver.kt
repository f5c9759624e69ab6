/*
 * Hands each emitted playlist list to the fragment's adapter through setDataList.
 */
package com.example.anime.ui.fragment.top.playlists

import com.android.ui.helper.setDataList

class PlaylistsListObserver(
    private val fragment: PlaylistsFragment
) : (List<*>) -> Unit {

    override fun invoke(playlists: List<*>) {
        fragment.adapter.setDataList(playlists)
    }
}
