package com.example.anime.ui.fragment.top.playlists

import androidx.room.StoredObject
import com.google.android.play.core.appupdate.d
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet

/**
 * Configures the delete confirmation dialog, naming the playlist in its message.
 */
class DeletePlaylistSheetConfig(
    private val playlist: StoredObject,
) : (InfoSheet) -> Unit {
    override fun invoke(p1: InfoSheet) {
        p1.title("Delete")
        p1.style(SheetStyle.DIALOG)
        p1.content("Are you sure to delete \"${d.o(playlist)}\"?")
        p1.onPositive(DeletePlaylistConfirmAction(p1, playlist))
        // The negative button uses the platform's own localized cancel text.
        p1.onNegative(p1.windowContext.getString(android.R.string.cancel))
    }
}
