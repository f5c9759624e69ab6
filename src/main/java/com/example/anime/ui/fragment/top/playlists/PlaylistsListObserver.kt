package com.example.anime.ui.fragment.top.playlists

class PlaylistsListObserver(
    private val fragment: PlaylistsFragment
) : (List<*>) -> Unit {

    /**
     * Passes every playlist emission to the adapter.
     */
    override fun invoke(playlists: List<*>) {
        com.android.ui.helper.b.f(fragment.playlistsAdapter, playlists as Collection<*>)
    }
}
