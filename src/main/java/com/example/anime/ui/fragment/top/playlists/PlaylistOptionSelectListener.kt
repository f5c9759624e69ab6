package com.example.anime.ui.fragment.top.playlists

import android.content.Context
import androidx.room.m1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.maxkeppeler.sheets.info.a
import com.maxkeppeler.sheets.input.w
import com.maxkeppeler.sheets.option.c

/**
 * Reacts to a choice in the playlist options sheet.
 */
class PlaylistOptionSelectListener(
    private val option: c,
    private val context: Context,
    private val playlist: m1,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : (Int, c) -> Unit {

    override fun invoke(p1: Int, p2: c) {
        // Only the rename option is matched by identity; every other selection, including any
        // added later, falls through to deletion.
        if (p2 == option) {
            val sheet = w()
            val config = RenamePlaylistSheetConfig(
                playlist,
                adapter,
                position
            )
            // Attach the context, apply the configuration and show the rename sheet
            sheet.o0 = context
            // The context is set and the configuration applied before showing, since the sheet
            // reads both when it is displayed.
            sheet.K0 = null
            config(sheet)
            sheet.M0()
        } else {
            a.U0(a(), context, DeletePlaylistSheetConfig(playlist))
        }
    }
}
