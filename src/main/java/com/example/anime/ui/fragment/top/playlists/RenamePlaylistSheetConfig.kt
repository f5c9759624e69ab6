package com.example.anime.ui.fragment.top.playlists

import androidx.room.m1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.maxkeppeler.sheets.core.n
import com.maxkeppeler.sheets.input.w

class RenamePlaylistSheetConfig(
    private val playlist: m1,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : (w) -> Unit {
    /**
     * Configures the rename sheet as a dialog holding one text input for this playlist.
     */
    override fun invoke(p1: w) {
        p1.U0 = "Rename"
        p1.N0(n.DIALOG)
        val input = com.maxkeppeler.sheets.input.type.e(null, RenamePlaylistInputConfig(playlist, p1, adapter, position))
        // Adding the input to the sheet's list is what makes the field appear.
        p1.b1.add(input)
    }

}
