/*
 * Sets up an InfoSheet as the premium-only dialog that BaseFragment.showPremiumDialog shows. Its
 * positive button opens the subscription dialog through SubsDialogShower, and its negative button
 * uses the platform cancel label.
 */
package com.example.anime.ui.common

import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet

object PremiumInfoSheet {

    fun show(
        sheet: InfoSheet
    ) {
        sheet.title("Premium only")
        sheet.style(SheetStyle.DIALOG)
        sheet.content("Exclusive content for premium users.\nPlease upgrade to unlock all limits")
        sheet.onPositive(
            "Go to Premium", SubsDialogShower(sheet)::invoke
        )
        sheet.onNegative(
            sheet.windowContext.getString(android.R.string.cancel))

    }

}
