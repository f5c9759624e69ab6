/*
 * Applies a playlist items response to the fragment. It fills or extends the adapter's list,
 * records which page was loaded and whether more exist, and stops the refresh spinner on both
 * success and failure.
 */
package com.example.anime.ui.fragment.playlistitems

import com.android.ui.helper.setDataList
import com.google.android.api3.PendingResult
import com.google.android.api3.ResponseCallback

/**
 * Page 0 replaces the list; a later page is added after the items already shown.
 */
class PlaylistItemsCallback(private val fragment: PlaylistItemsFragment, private val page: Int = 0) : ResponseCallback {

    override fun onSuccess(sender: PendingResult, response: Any?) {
        val playlistItems = response as PlaylistItemsResult
        if (page == 0) {
            fragment.adapter.setDataList(playlistItems.items)
        } else {
            // For example, with 20 items shown and 10 more arriving for page 2, the adapter is
            // given a 30-item list.
            fragment.adapter.setDataList(fragment.adapter.data + playlistItems.items)
        }
        fragment.page = page
        fragment.hasNext = playlistItems.hasNext
        // Clearing the spinner also clears the in-flight mark that loadNextPage checks.
        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
    }

    override fun onFailure(sender: PendingResult, exception: Exception) {
        PlaylistItemsFragment.defaultIndex
        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
    }

}
