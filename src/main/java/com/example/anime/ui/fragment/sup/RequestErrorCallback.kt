package com.example.anime.ui.fragment.sup

import com.google.android.api3.n0

/**
 * A failed request only stops the refresh spinner and shows no error.
 */
internal class RequestErrorCallback(
    private val fragment: SuperPlayerFragment
) : (n0, Exception) -> Unit {
    override fun invoke(result: n0, e: Exception) {
        fragment.requireBinding().swipeRefreshLayout.isRefreshing = false
    }
}
