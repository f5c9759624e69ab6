package com.example.anime.ui.fragment.top.playlists

import androidx.room.m1
import com.google.android.play.core.appupdate.d
import com.maxkeppeler.sheets.core.n
import com.maxkeppeler.sheets.info.a

/**
 * Configures the delete confirmation dialog, naming the playlist in its message.
 */
class DeletePlaylistSheetConfig(
    private val playlist: m1,
) : (a) -> Unit {
    override fun invoke(p1: a) {
        p1.U0 = "Delete"
        p1.N0(n.DIALOG)
        p1.a1 = "Are you sure to delete \"${d.o(playlist)}\"?"
        p1.T0(DeletePlaylistConfirmAction(p1, playlist))
        // The negative button uses the platform's own localized cancel text.
        p1.W0 = p1.L0().getString(android.R.string.cancel)
        p1.P0 = null
    }
}
