package com.dravinor.play

import android.view.View

/**
 * The player screen's buttons, in the normal (even mode) and the fullscreen player (odd mode):
 * 0/1 the episode list, 2/3 back, 4/5 fullscreen; 6 opens or folds the description.
 */
class ActionClickListener(private val activity: PlayingActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any other mode ignores the click.
        when (mode) {
            0, 1 -> activity.showEpisodeDialog()
            2, 3 -> activity.onBackPressed()
            4, 5 -> activity.toggleFullscreen()
            6 -> activity.binding.descriptionText.apply {
                // Only a limit of exactly FOLDED_LINES counts as folded. Any other limit is
                // replaced by no limit.
                maxLines = if (maxLines == FOLDED_LINES) Int.MAX_VALUE else FOLDED_LINES
            }
        }
    }

    companion object {
        const val FOLDED_LINES = 4
    }
}
