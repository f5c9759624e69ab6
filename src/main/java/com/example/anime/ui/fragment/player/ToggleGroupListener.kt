/*
 * Listens for check changes in a button toggle group. Type 0 treats `target` as a `PlayerFragment`
 * and refreshes its list when a button is checked; other types do nothing.
 */
package com.example.anime.ui.fragment.player

import com.google.android.material.button.MaterialButtonToggleGroup


class ToggleGroupListener(val target: Any, val type: Int) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        when (type) {
            0 -> {
                val fragment = target as PlayerFragment
                // Uncheck events are ignored.
                if (isChecked) {
                    PlayerFragment.showPlaylistOrNext(fragment)
                }
            }
        }
    }
}
