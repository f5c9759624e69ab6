/*
 * A sheet setup function that leaves the given sheet unchanged.
 */
package com.example.anime.ui.common

import com.maxkeppeler.sheets.option.OptionSheet

object EmptySheetInitializer : (OptionSheet) -> Unit {
    override fun invoke(sheet: OptionSheet) {
        // do nothing
    }

}
