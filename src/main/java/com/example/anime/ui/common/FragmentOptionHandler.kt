/*
 * Click handler that, when the selected option equals its own, deletes the item through
 * LocalLibrary with the fragment's database and view lifecycle owner.
 */
package com.example.anime.ui.common

import androidx.room.LocalLibrary
import androidx.room.StoredObject
import com.maxkeppeler.sheets.option.Option
import com.example.anime.common.appComponent

class FragmentOptionHandler(
    private val option: Option,
    private val fragment: BaseFragment<*>,
    private val item: StoredObject
) : (Option) -> Boolean {

    override fun invoke(selectedOption: Option): Boolean {
        if (selectedOption == option) {
            LocalLibrary.delete(fragment.requireContext().appComponent.database, fragment.viewLifecycleOwner, item)
            // Returning true tells OptionChainAction to stop offering the click to later handlers.
            return true
        }
        return false
    }
}
