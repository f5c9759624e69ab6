/*
 * Click handler that, when the selected option equals its own, adds the item via
 * LibraryDatabase.addToFavorites with the sheet's database and view lifecycle owner; it returns
 * true only on that match.
 */
package com.example.anime.ui.common

import androidx.room.StoredObject
import com.example.anime.LibraryDatabase
import com.maxkeppeler.sheets.option.Option
import com.maxkeppeler.sheets.option.OptionSheet
import com.example.anime.common.appComponent

class SheetMediaOptionHandler(
    private val option: Option,
    private val sheet: OptionSheet,
    private val item: StoredObject
) : (Option) -> Boolean {

    override fun invoke(selectedOption: Option): Boolean {
        if (selectedOption == option) {
            LibraryDatabase.addToFavorites(sheet.requireContext().appComponent.database, sheet.viewLifecycleOwner, item)
            return true
        }
        return false
    }
}
