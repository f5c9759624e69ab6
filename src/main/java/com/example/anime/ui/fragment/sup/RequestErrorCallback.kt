/*
 * Error handler that ends the swipe-refresh animation and otherwise ignores the failure and its
 * pending result.
 */
package com.example.anime.ui.fragment.sup

import com.google.android.api3.PendingResult

internal class RequestErrorCallback(
    private val fragment: SuperPlayerFragment
) : (PendingResult, Exception) -> Unit {
    override fun invoke(result: PendingResult, e: Exception) {
        fragment.requireBinding().swipeRefreshLayout.isRefreshing = false
    }
}
