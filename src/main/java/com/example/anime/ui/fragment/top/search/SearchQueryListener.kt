/*
 * Turns a submitted query or a tapped suggestion into a playlist load in the items fragment of
 * SearchFragment. A clicked suggestion is first written into the search box and then handled as a
 * typed query, so both paths store the query on the fragment before loading.
 */
package com.example.anime.ui.fragment.top.search

import com.animetv.sub.dub.R
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.example.anime.ui.fragment.playlistitems.PlaylistItemsFragment
import com.example.anime.ui.fragment.playlistitems.SearchParamsBuilder
import com.google.android.play.core.appupdate.ItemFields

class SearchQueryListener(
    private val searchView: FloatingSearchView,
    private val fragment: SearchFragment
) : FloatingSearchView.OnSearchListener {

    override fun onSearchAction(currentQuery: String) {
        fragment.searchQuery = currentQuery
        val itemsFragment = fragment.childFragmentManager.findFragmentById(R.id.itemsFragment)
        // If the container holds no PlaylistItemsFragment, the query is still stored but nothing
        // is loaded.
        if (itemsFragment is PlaylistItemsFragment) {
            val params = ItemFields.newItem(null, SearchParamsBuilder(currentQuery))
            itemsFragment.loadPlaylist(params)
        }
    }

    override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
        searchView.setSearchText(searchSuggestion.body)
        onSearchAction(searchSuggestion.body)
    }
}
