package com.example.anime.ui.fragment.special

import com.google.android.api3.PendingResult

/**
 * Only clears the spinner; the list and header keep whatever the last successful load showed.
 */
class TrackErrorCallback(val fragment: TrackFragment) : (PendingResult<TrackFragment.TheWorker, TrackResponse>, Exception) -> Unit {

    override fun invoke(pendingResult: PendingResult<TrackFragment.TheWorker, TrackResponse>, exception: Exception) {
        fragment.binding.root.isRefreshing = false
    }
}
