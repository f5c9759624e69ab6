package com.example.anime.ui.common

import androidx.room.h1
import androidx.room.m1
import com.maxkeppeler.sheets.option.Option
import com.maxkeppeler.sheets.option.OptionSheet
import com.example.anime.common.appComponent

class SheetDialogOptionHandler(
    private val option: Option,
    private val sheet: OptionSheet,
    private val item: m1
) : (Option) -> Boolean {

    /**
     * False passes the option on to the next handler; true ends the chain.
     */
    override fun invoke(selectedOption: Option): Boolean {
        if (selectedOption != option)
            return false
        h1.b(sheet.requireContext().appComponent.database, sheet.viewLifecycleOwner, item)
        return true
    }
}
