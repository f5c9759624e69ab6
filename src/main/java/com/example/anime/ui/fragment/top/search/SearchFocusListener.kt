package com.example.anime.ui.fragment.top.search

import com.arlib.floatingsearchview.FloatingSearchView

/**
 * Leaving the search box puts the last submitted query back into it, so the bar names the
 * results shown below.
 */
class SearchFocusListener(
    private val fragment: SearchFragment,
    private val searchView: FloatingSearchView
) : FloatingSearchView.OnFocusChangeListener {

    override fun onFocus() {
        // Nothing to prepare: the query is typed into the box as it is.
    }

    override fun onFocusCleared() {
        // A null query, before any search was submitted, leaves the typed text in the box as it
        // is.
        fragment.searchQuery?.let { searchView.setSearchText(it) }
    }
}
