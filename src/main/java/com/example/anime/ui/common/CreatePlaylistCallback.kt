/*
 * Input callback for the "new playlist" dialog. It launches a CreatePlaylistTask named with the
 * typed text and passes AddToPlaylistAction for the same item as the task's callback.
 */
package com.example.anime.ui.common

import androidx.room.CreatePlaylistTask
import androidx.room.LocalLibrary
import androidx.room.StoredObject
import com.afollestad.materialdialogs.MaterialDialog
import com.example.anime.common.appComponent

class CreatePlaylistCallback(
    private val fragment: BaseFragment<*>,
    private val item: StoredObject
) {

    operator fun invoke(dialog: MaterialDialog, text: CharSequence) {

        LocalLibrary.launchFor(
            fragment.viewLifecycleOwner,
            CreatePlaylistTask(fragment.requireContext().appComponent.database, AddToPlaylistAction(fragment, item)::invoke, text.toString(), null)
        )

    }

}
