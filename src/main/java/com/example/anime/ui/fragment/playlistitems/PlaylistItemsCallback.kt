package com.example.anime.ui.fragment.playlistitems

import com.android.ui.helper.setDataList
import com.google.android.api3.PendingResult
import com.google.android.api3.ResponseCallback

class PlaylistItemsCallback(private val fragment: PlaylistItemsFragment) : ResponseCallback {

    override fun onSuccess(sender: PendingResult, response: Any?) {
        // Throws ClassCastException if the response is not a PlaylistItemsResult.
        val playlistItems = response as PlaylistItemsResult
        fragment.adapter.setDataList(playlistItems.items)
        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * A failure only stops the spinner; the list already shown stays.
     */
    override fun onFailure(sender: PendingResult, exception: Exception) {
        PlaylistItemsFragment.defaultIndex
        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
    }

}
