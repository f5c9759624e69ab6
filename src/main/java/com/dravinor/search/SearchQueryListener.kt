/*
 * Turns a submitted query or a clicked suggestion into a result load. It stores the text in the
 * fragment's currentQuery and then calls fetchResults, which reads that field.
 */
package com.dravinor.search

import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion

class SearchQueryListener(
    private val searchView: FloatingSearchView,
    private val fragment: SearchFragment,
) : FloatingSearchView.OnSearchListener {
    override fun onSearchAction(currentQuery: String) {
        fragment.currentQuery = currentQuery
        fragment.fetchResults()
    }

    override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
        // Focus is cleared first, so any query change from the text set next skips the fragment's
        // suggestion lookup.
        searchView.clearSearchFocus()
        searchView.setSearchText(searchSuggestion.body)
        fragment.currentQuery = searchSuggestion.body
        fragment.fetchResults()
    }
}
