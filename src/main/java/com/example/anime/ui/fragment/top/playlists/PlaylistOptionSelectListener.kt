/*
 * Acts on the choice made in the playlist options sheet. The Option given to the constructor
 * stands for rename: picking it opens an InputSheet set up by RenamePlaylistSheetConfig. Any other
 * option opens the delete confirmation InfoSheet.
 */
package com.example.anime.ui.fragment.top.playlists

import android.content.Context
import androidx.room.StoredObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.maxkeppeler.sheets.info.InfoSheet
import com.maxkeppeler.sheets.input.InputSheet
import com.maxkeppeler.sheets.option.Option

class PlaylistOptionSelectListener(
    private val option: Option,
    private val context: Context,
    private val playlist: StoredObject,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : (Int, Option) -> Unit {

    override fun invoke(index: Int, selected: Option) {
        // Compares against the Option instance that PlaylistOptionsSheetConfig created, and the
        // index argument is not used. Because of this, only that exact rename entry leads to
        // renaming.
        if (selected == option) {
            val sheet = InputSheet()
            val config = RenamePlaylistSheetConfig(
                playlist,
                adapter,
                position
            )
            // Attach the context, apply the configuration and show the rename sheet; the sheet
            // reads both when it is displayed.
            sheet.show(context, null, config)
        } else {
            InfoSheet().show(context, null, DeletePlaylistSheetConfig(playlist))
        }
    }
}
