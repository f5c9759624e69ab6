package com.example.anime.ui.fragment.sup

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SheetStateListener(
    private val fragment: SuperPlayerFragment
) : (Int?) -> Unit {
    /**
     * Null and any state other than expanded, dragging or collapsed leave the overlay as it is.
     */
    override fun invoke(state: Int?) {
        // The expanded sheet hides the overlay; dragging and collapsed show it
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> fragment.requireBinding().overlayLayout.visibility = View.GONE
            // Dragging shows the overlay at once, so it is already visible while the sheet is
            // pulled down from expanded.
            BottomSheetBehavior.STATE_DRAGGING -> fragment.requireBinding().overlayLayout.visibility = View.VISIBLE
            BottomSheetBehavior.STATE_COLLAPSED -> fragment.requireBinding().overlayLayout.visibility = View.VISIBLE
        }
    }
}
