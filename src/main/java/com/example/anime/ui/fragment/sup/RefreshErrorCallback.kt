package com.example.anime.ui.fragment.sup

import com.google.android.api3.n0

/**
 * Any failure only stops the refresh spinner. The exception is not shown or logged.
 */
internal class RefreshErrorCallback(
    private val fragment: SuperPlayerFragment
) : (n0, Exception) -> Unit {
    override fun invoke(result: n0, e: Exception) {
        fragment.requireBinding().swipeRefreshLayout.isRefreshing = false
    }
}
