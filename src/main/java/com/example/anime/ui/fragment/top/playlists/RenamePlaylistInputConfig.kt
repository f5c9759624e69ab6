/*
 * Sets up the single text field of the rename sheet. The field is required, prefilled with the
 * current title and checked by playlistTitleValidator. Its result goes to RenamePlaylistCallback
 * along with the same playlist, sheet, adapter and position.
 */
package com.example.anime.ui.fragment.top.playlists

import androidx.room.StoredObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.play.core.appupdate.ItemFields
import com.maxkeppeler.sheets.input.InputSheet
import com.maxkeppeler.sheets.input.type.InputEditText

class RenamePlaylistInputConfig(
    private val playlist: StoredObject,
    private val sheet: InputSheet,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : (InputEditText) -> Unit {
    override fun invoke(input: InputEditText) {
        input.required(true)
        input.label("Type a new name:")

        // A playlist with no title is prefilled with the literal text Unknown.
        val oldName = ItemFields.title(playlist) ?: "Unknown"

        // Prefills the name; the current validation runs on it and reports its result
        input.defaultValue(oldName)

        input.validationListener(playlistTitleValidator)

        input.resultListener(RenamePlaylistCallback(playlist, sheet, adapter, position))
    }

}
