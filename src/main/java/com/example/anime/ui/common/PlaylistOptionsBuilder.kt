/*
 * Fills an option sheet with one list option per playlist, in playlists order, each titled by
 * ItemFields.title or "Unknown". It then enables multiple choice, titles the sheet after the item
 * and sends the confirmed selection to AddToPlaylistsCallback.
 */
package com.example.anime.ui.common

import androidx.room.StoredObject
import com.animetv.sub.dub.R
import com.google.android.play.core.appupdate.ItemFields
import com.maxkeppeler.sheets.option.DisplayMode
import com.maxkeppeler.sheets.option.Info
import com.maxkeppeler.sheets.option.Option
import com.maxkeppeler.sheets.option.OptionSheet

class PlaylistOptionsBuilder(
    private val playlists: List<StoredObject>,
    private val item: StoredObject
) {

    operator fun invoke(sheet: OptionSheet) {
        // Option positions match playlist indices. AddToPlaylistsCallback depends on this when it
        // maps the selected indices back to playlists.
        playlists.forEach { playlist ->
            sheet.with(
                Option(R.drawable.ic_playlist, ItemFields.title(playlist) ?: "Unknown")
            )
        }
        sheet.displayMode(DisplayMode.LIST)
        sheet.multipleChoices(true)
        sheet.title(ItemFields.title(item) ?: "Unknown")
        sheet.withInfo(Info("Select where you want to add:"))
        sheet.onPositiveMultiple(AddToPlaylistsCallback(item, playlists)::invoke)
    }

}
