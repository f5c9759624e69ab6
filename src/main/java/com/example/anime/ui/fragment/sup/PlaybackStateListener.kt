package com.example.anime.ui.fragment.sup

import android.view.View

internal class PlaybackStateListener(
    private val fragment: SuperPlayerFragment
) : (Int?) -> Unit {
    /**
     * Null and any code other than 1, 3 or 4 leave the overlay as it is.
     */
    override fun invoke(state: Int?) {
        // Player state codes: 3 hides the overlay, 1 and 4 show it
        when (state) {
            3 -> fragment.requireBinding().overlayLayout.visibility = View.GONE
            1 -> fragment.requireBinding().overlayLayout.visibility = View.VISIBLE
            4 -> fragment.requireBinding().overlayLayout.visibility = View.VISIBLE
        }
    }
}
