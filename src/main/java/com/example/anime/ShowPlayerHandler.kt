/*
 * Ignores an empty collection in the pair's first element. Otherwise it makes sure a
 * PlayerFragment is showing and schedules the sheet to expand after DelayedSheetExpand's pause.
 */
package com.example.anime

import com.example.anime.ui.fragment.player.PlayerFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ShowPlayerHandler(
    private val activity: MainActivity
) : (Pair<Collection<Any>, *>) -> Unit {
    override fun invoke(pair: Pair<Collection<Any>, *>) {
        if (pair.first.isEmpty()) return

        val current = activity.flexibleViewController.getCurrentFragment()
        // A new fragment is shown only when the current one is not already a player, so repeated
        // calls keep the existing PlayerFragment.
        if (current == null || current !is PlayerFragment) {
            val fragment = PlayerFragment()
            activity.flexibleViewController.showFragment(fragment, true)
        }

        // Runs on the activity's lifecycleScope, so the pending expand is cancelled if the
        // activity is destroyed first.
        activity.lifecycleScope.launch {
            DelayedSheetExpand(activity).execute(this)
        }
    }
}
