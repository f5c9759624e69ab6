/*
 * Configures an InfoSheet as a delete confirmation dialog for one playlist, with the playlist's
 * title quoted in the message. The positive button deletes it through DeletePlaylistConfirmAction,
 * and the negative button only sets the platform Cancel label.
 */
package com.example.anime.ui.fragment.top.playlists

import androidx.room.StoredObject
import com.google.android.play.core.appupdate.ItemFields
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet

class DeletePlaylistSheetConfig(
    private val playlist: StoredObject,
) : (InfoSheet) -> Unit {
    override fun invoke(sheet: InfoSheet) {
        sheet.title("Delete")
        sheet.style(SheetStyle.DIALOG)
        sheet.content("Are you sure to delete \"${ItemFields.title(playlist)}\"?")
        sheet.onPositive(DeletePlaylistConfirmAction(sheet, playlist))
        sheet.onNegative(sheet.windowContext.getString(android.R.string.cancel))
    }
}
