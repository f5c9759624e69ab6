package com.example.anime.ui.fragment.player

import androidx.room.LocalLibrary
import androidx.room.StoredObject
import com.example.anime.MenuDatabase

/**
 * Toggles the favorite for the captured StoredObject state: a null lookup result adds it, otherwise LocalLibrary.delete is
 * called with the found entry.
 */
class FavoriteSyncCoroutine(
    private val currentFragment: PlayerFragment,
    private val state: StoredObject,
) {
    suspend operator fun invoke(it: StoredObject?) {
        if (it == null) {
            MenuDatabase.display(
                currentFragment.database,
                currentFragment
                    .viewLifecycleOwner,
                state,
            )
        } else {
            LocalLibrary.delete(
                currentFragment.database,
                currentFragment
                    .viewLifecycleOwner,
                it,
            )
        }
    }
}
