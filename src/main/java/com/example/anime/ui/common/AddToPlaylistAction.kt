package com.example.anime.ui.common

import androidx.room.m1
import com.example.anime.common.appComponent

class AddToPlaylistAction(
    private val fragment: BaseFragment<*>,
    private val item: m1
) {

    suspend operator fun invoke(playlist: m1?) {

        // A null playlist leaves nothing to add, so no call is made.
        if (playlist == null) return

        // Errors from the add go to IgnoreErrorAction.
        fragment.requireContext().appComponent.database
            .a(
                fragment.viewLifecycleOwner,
                item, listOf(playlist),
                IgnoreErrorAction::invoke
            )

    }

}
