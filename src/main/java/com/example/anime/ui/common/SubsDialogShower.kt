/*
 * Positive-button handler of the premium sheet. It shows SubsDialogFragment through the sheet's
 * parent fragment manager.
 */
package com.example.anime.ui.common

import com.example.anime.ui.fragment.top.setting.SubsDialogFragment
import com.maxkeppeler.sheets.info.InfoSheet

class SubsDialogShower(
    private val sheet: InfoSheet
) {

    operator
    fun invoke() {
        SubsDialogFragment().show(sheet.parentFragmentManager, "SubsDialogFragment")
    }
}
