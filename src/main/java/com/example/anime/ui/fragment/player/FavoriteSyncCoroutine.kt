package com.example.anime.ui.fragment.player

import androidx.room.LocalLibrary
import androidx.room.StoredObject
import com.example.anime.LibraryDatabase

/**
 * Toggles the favorite for the captured StoredObject item: a null lookup result adds it, otherwise LocalLibrary.delete is
 * called with the found entry.
 */
class FavoriteSyncCoroutine(
    private val currentFragment: PlayerFragment,
    private val item: StoredObject,
) {
    suspend operator fun invoke(favorite: StoredObject?) {
        if (favorite == null) {
            LibraryDatabase.addToFavorites(
                currentFragment.database,
                currentFragment
                    .viewLifecycleOwner,
                item,
            )
        } else {
            LocalLibrary.delete(
                currentFragment.database,
                currentFragment
                    .viewLifecycleOwner,
                favorite,
            )
        }
    }
}
