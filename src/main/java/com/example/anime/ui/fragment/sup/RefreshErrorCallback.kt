/*
 * On a failed request, this only stops the swipe-refresh spinner and ignores the exception and
 * pending result.
 */
package com.example.anime.ui.fragment.sup

import com.google.android.api3.PendingResult

internal class RefreshErrorCallback(
    private val fragment: SuperPlayerFragment
) : (PendingResult, Exception) -> Unit {
    override fun invoke(result: PendingResult, e: Exception) {
        fragment.requireBinding().swipeRefreshLayout.isRefreshing = false
    }
}
