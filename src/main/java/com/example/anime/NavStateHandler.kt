package com.example.anime

import android.view.View

class NavStateHandler(
    private val activity: MainActivity,
    private val bottomPadding: Int
) : (Int?) -> Unit {
    /**
     * Unlisted states, including null, leave the nav view and padding unchanged.
     */
    override fun invoke(state: Int?) {
        when (state) {
            // State 3 hides the nav view and drops the bottom padding reserved for it.
            3 -> {
                activity.binding.navView.visibility = View.GONE
                activity.binding.navHostFragment.setPadding(0, 0, 0, 0)
            }
            4 -> {
                activity.binding.navView.visibility = View.VISIBLE
                // Restores room at the bottom so content is not covered by the nav view.
                activity.binding.navHostFragment.setPadding(0, 0, 0, bottomPadding)
            }
            1 -> {
                activity.binding.navView.visibility = View.VISIBLE
            }
            5 -> {
                // State 5 removes the sheet's fragment before showing the nav view without padding.
                activity.flexibleViewController.hideFragment()
                activity.binding.navView.visibility = View.VISIBLE
                activity.binding.navHostFragment.setPadding(0, 0, 0, 0)
            }
        }
    }
}
