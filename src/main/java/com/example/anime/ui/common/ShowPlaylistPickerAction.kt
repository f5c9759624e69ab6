/*
 * Given the user's playlists, this opens one of two dialogs. With no playlists it asks for a new
 * playlist name, and the input goes to CreatePlaylistCallback. Otherwise it shows an option sheet
 * built by PlaylistOptionsBuilder.
 */
package com.example.anime.ui.common

import android.content.Context
import androidx.room.StoredObject
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.maxkeppeler.sheets.option.OptionSheet

class ShowPlaylistPickerAction(
    private val context: Context,
    private val fragment: BaseFragment<*>,
    private val item: StoredObject
) {

    suspend operator fun invoke(playlists: List<StoredObject>) {
        // An empty list means there is nothing to pick, so the user is asked to create a playlist,
        // which then receives the item.
        if (playlists.isEmpty()) MaterialDialog(context)
            .title(text = "New a playlist")
            .message(text = "You have no playlist! Create one before adding")
            .input(hintRes = null, maxLength = null, callback = CreatePlaylistCallback(fragment, item)::invoke)
            .negativeButton(android.R.string.cancel, null, null)
            .show()
        else OptionSheet().show(context, null, PlaylistOptionsBuilder(playlists, item)::invoke)

    }

}
