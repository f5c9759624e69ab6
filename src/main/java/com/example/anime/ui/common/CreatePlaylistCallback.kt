package com.example.anime.ui.common

import androidx.room.d1
import androidx.room.h1
import androidx.room.m1
import com.afollestad.materialdialogs.MaterialDialog
import com.example.anime.common.appComponent

class CreatePlaylistCallback(
    private val fragment: BaseFragment<*>,
    private val item: m1
) {

    operator fun invoke(dialog: MaterialDialog, text: CharSequence) {

        // Saves a playlist named by the typed text; AddToPlaylistAction then adds item to it.
        h1.e(
            fragment.viewLifecycleOwner,
            d1(fragment.requireContext().appComponent.database, AddToPlaylistAction(fragment, item)::invoke, text.toString(), null)
        )

    }

}
