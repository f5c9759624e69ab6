/*
 * Adds the bound item to a single playlist through the app database, tied to the fragment's view
 * lifecycle, and drops any error. It is passed to CreatePlaylistTask as its callback.
 */
package com.example.anime.ui.common

import androidx.room.StoredObject
import com.example.anime.common.appComponent

class AddToPlaylistAction(
    private val fragment: BaseFragment<*>,
    private val item: StoredObject
) {

    suspend operator fun invoke(playlist: StoredObject?) {

        // A null playlist makes the call do nothing.
        if (playlist == null) return

        fragment.requireContext().appComponent.database
            .addToLists(
                fragment.viewLifecycleOwner,
                item, listOf(playlist),
                IgnoreErrorAction::invoke
            )

    }

}
