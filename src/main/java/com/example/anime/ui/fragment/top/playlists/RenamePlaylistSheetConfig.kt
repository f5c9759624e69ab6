/*
 * Configures the rename InputSheet as a dialog titled Rename that holds one InputEditText. The
 * field's setup is delegated to RenamePlaylistInputConfig. That config receives this same sheet,
 * so its callback can reach the sheet's context and view lifecycle owner.
 */
package com.example.anime.ui.fragment.top.playlists

import androidx.room.StoredObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.input.InputSheet
import com.maxkeppeler.sheets.input.type.InputEditText

class RenamePlaylistSheetConfig(
    private val playlist: StoredObject,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : (InputSheet) -> Unit {
    override fun invoke(inputSheet: InputSheet) {
        inputSheet.title("Rename")
        inputSheet.style(SheetStyle.DIALOG)
        val input = InputEditText(null, RenamePlaylistInputConfig(playlist, inputSheet, adapter, position))
        inputSheet.with(input)
    }

}
