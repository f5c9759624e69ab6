/*
 * Called with a sub-sheet, it picks one of two options by whether an item is present, appends a
 * matching click handler to the shared action list, and adds that option to the sheet.
 */
package com.example.anime.ui.common

import androidx.room.StoredObject
import com.maxkeppeler.sheets.option.Option
import com.maxkeppeler.sheets.option.OptionSheet

class ConditionalOptionSheetBuilder(
    private val item: StoredObject?,
    private val actions: MutableList<(Option) -> Boolean>,
    private val sheet: OptionSheet,
    private val firstOption: Option,
    private val secondOption: Option,
    private val fallbackItem: StoredObject
) : (OptionSheet) -> Unit {

    override fun invoke(subSheet: OptionSheet) {
        // A null item selects firstOption with a favorites-adding handler bound to fallbackItem;
        // otherwise secondOption gets a delete handler for item.
        val option = if (item == null) {
            val option = firstOption
            actions.add(SheetMediaOptionHandler(option, subSheet, fallbackItem))
            option
        } else {
            val option = secondOption
            actions.add(SheetDialogOptionHandler(option, subSheet, item))
            option
        }
        sheet.with(option)
    }
}
