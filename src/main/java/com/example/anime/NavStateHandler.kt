package com.example.anime

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class NavStateHandler(
    private val activity: MainActivity,
    private val bottomPadding: Int
) : (Int?) -> Unit {
    /**
     * Unlisted states, including null, leave the nav view and padding unchanged.
     */
    override fun invoke(state: Int?) {
        when (state) {
            // The expanded sheet hides the nav view and drops the bottom padding reserved for it.
            BottomSheetBehavior.STATE_EXPANDED -> {
                activity.binding.navView.visibility = View.GONE
                activity.binding.navHostFragment.setPadding(0, 0, 0, 0)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                activity.binding.navView.visibility = View.VISIBLE
                // Restores room at the bottom so content is not covered by the nav view.
                activity.binding.navHostFragment.setPadding(0, 0, 0, bottomPadding)
            }
            BottomSheetBehavior.STATE_DRAGGING -> {
                activity.binding.navView.visibility = View.VISIBLE
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                // The hidden sheet removes the sheet's fragment before showing the nav view without padding.
                activity.flexibleViewController.hideFragment()
                activity.binding.navView.visibility = View.VISIBLE
                activity.binding.navHostFragment.setPadding(0, 0, 0, 0)
            }
        }
    }
}
