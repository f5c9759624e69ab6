package com.example.anime.ui.fragment.top.search

import com.animetv.sub.dub.R
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.e0
import com.example.anime.ui.fragment.playlistitems.PlaylistItemsFragment
import com.example.anime.ui.fragment.playlistitems.SearchParamsBuilder
import com.google.android.play.core.appupdate.d

class SearchQueryListener(
    private val searchView: FloatingSearchView,
    private val fragment: SearchFragment
) : e0 {

    /**
     * The query is stored before the type check, so it is kept even when no PlaylistItemsFragment
     * is present to load results.
     */
    override fun a(currentQuery: String) {
        fragment.searchQuery = currentQuery
        val itemsFragment = fragment.activity?.supportFragmentManager?.findFragmentById(R.id.itemsFragment)
        // Any other fragment, or an empty container, gets no load call.
        if (itemsFragment is PlaylistItemsFragment) {
            itemsFragment.loadPlaylist(d.a(null, SearchParamsBuilder(currentQuery), 7))
        }
    }
}
