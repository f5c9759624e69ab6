/*
 * Click handler that calls n0.showPlaylistPicker with the fragment and item when the selected
 * option equals its own, returning true to claim the click and false otherwise.
 */
package com.example.anime.ui.common

import androidx.room.StoredObject
import com.maxkeppeler.sheets.option.Option
import kotlinx.coroutines.n0

class OptionMatchAction(
    private val option: Option,
    private val fragment: BaseFragment<*>,
    private val item: StoredObject,
) : (Option) -> Boolean {

    override fun invoke(selectedOption: Option): Boolean {
        return if (selectedOption == option) {
            n0.showPlaylistPicker(fragment, item)
            true
        } else {
            false
        }
    }
}
