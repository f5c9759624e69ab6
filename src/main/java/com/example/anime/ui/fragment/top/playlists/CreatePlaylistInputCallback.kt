/*
 * Takes the text submitted from a MaterialDialog input and starts a CreatePlaylistTask with that
 * name on the app database. The task runs under the playlists fragment's view lifecycle owner.
 */
package com.example.anime.ui.fragment.top.playlists

import androidx.room.CreatePlaylistTask
import androidx.room.LocalLibrary
import com.afollestad.materialdialogs.MaterialDialog
import com.example.anime.common.appComponent

class CreatePlaylistInputCallback(
    private val fragment: PlaylistsFragment
) : (MaterialDialog, CharSequence) -> Unit {

    override fun invoke(dialog: MaterialDialog, name: CharSequence) {
        with(fragment) {
            val db = this.requireContext().appComponent.database
            val owner = viewLifecycleOwner
            LocalLibrary.launchFor(owner, CreatePlaylistTask(db, null, name.toString(), null))
        }
    }
}
