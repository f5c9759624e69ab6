/*
 * Suspend callback that shows the option sheet with a ConditionalOptionSheetBuilder, so the sheet
 * gets one of two options depending on whether a favorite was passed.
 */
package com.example.anime.ui.common

import android.content.Context
import androidx.room.StoredObject
import com.maxkeppeler.sheets.option.Option
import com.maxkeppeler.sheets.option.OptionSheet

class OptionSheetCoroutine(
    private val sheet: OptionSheet,
    private val context: Context,
    private val actions: MutableList<(Option) -> Boolean>,
    private val option: Option,
    private val secondOption: Option,
    private val fallbackItem: StoredObject
) : suspend (StoredObject?) -> Unit {

    /**
     * A null favorite is valid and makes the builder use fallbackItem with the first option.
     */
    override suspend fun invoke(favorite: StoredObject?) {
        // The builder appends one handler to the shared actions list each time it runs, so
        // repeated invocations make that list grow.
        sheet.show(
            context, null, ConditionalOptionSheetBuilder(
                favorite, actions, sheet, option, secondOption, fallbackItem
            )
        )
    }
}
