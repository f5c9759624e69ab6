/*
 * Click handler that, when the selected option equals its own, deletes the item through
 * LocalLibrary using the sheet's context database and view lifecycle owner and returns true; any
 * other option returns false.
 */
package com.example.anime.ui.common

import androidx.room.LocalLibrary
import androidx.room.StoredObject
import com.maxkeppeler.sheets.option.Option
import com.maxkeppeler.sheets.option.OptionSheet
import com.example.anime.common.appComponent

class SheetDialogOptionHandler(
    private val option: Option,
    private val sheet: OptionSheet,
    private val item: StoredObject
) : (Option) -> Boolean {

    override fun invoke(selectedOption: Option): Boolean {
        if (selectedOption != option)
            return false
        LocalLibrary.delete(sheet.requireContext().appComponent.database, sheet.viewLifecycleOwner, item)
        return true
    }
}
