package com.example.anime.ui.common

import com.example.anime.ui.fragment.top.setting.SettingFragment
import com.maxkeppeler.sheets.info.InfoSheet

class SubsDialogShower(
    private val sheet: InfoSheet
) {

    operator
    fun invoke() {
        // Shown through the sheet's parentFragmentManager under the tag "SubsDialogFragment".
        SettingFragment().show(sheet.parentFragmentManager, "SubsDialogFragment")
    }
}
