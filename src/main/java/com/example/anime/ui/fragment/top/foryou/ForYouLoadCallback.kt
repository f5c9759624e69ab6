/*
 * Ends a ForYou load: on success it puts the response items into the fragment's adapter, and in
 * either case it stops the refresh spinner.
 */
package com.example.anime.ui.fragment.top.foryou

import com.android.ui.helper.setDataList
import com.google.android.api3.PendingResult
import com.google.android.api3.ResponseCallback

class ForYouLoadCallback(private val fragment: ForYouFragment) :
    ResponseCallback {

    override fun onSuccess(sender: PendingResult, response: Any?) {
        // The response must be a ForYouResponse; any other type makes this cast throw.
        fragment.adapter.setDataList((response as ForYouResponse).items)
        fragment.binding.swipeRefreshLayout.isRefreshing = false
    }

    @Override
    override fun onFailure(sender: PendingResult, exception: Exception) {
        fragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}
