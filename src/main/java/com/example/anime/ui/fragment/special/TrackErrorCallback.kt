/*
 * Handles a failed track request by turning off the fragment's refresh indicator; the list already
 * shown is left as it is.
 */
package com.example.anime.ui.fragment.special

import com.google.android.api3.PendingResult

class TrackErrorCallback(val fragment: TrackFragment) : (PendingResult, Exception) -> Unit {

    override fun invoke(pendingResult: PendingResult, exception: Exception) {
        fragment.binding.root.isRefreshing = false
    }
}
