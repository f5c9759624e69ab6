package com.example.anime.ui.fragment.player

import androidx.room.h1
import androidx.room.m1
import com.example.anime.LibraryDatabase

/**
 * Toggles the favorite for the captured m1 item: a null lookup result adds it, otherwise h1.b is
 * called with the found entry.
 */
class FavoriteSyncCoroutine(
    private val currentFragment: PlayerFragment,
    private val item: m1,
) {
    suspend operator fun invoke(favorite: m1?) {
        if (favorite == null) {
            LibraryDatabase.addToFavorites(
                currentFragment.database,
                currentFragment
                    .viewLifecycleOwner,
                item,
            )
        } else {
            h1.b(
                currentFragment.database,
                currentFragment
                    .viewLifecycleOwner,
                favorite,
            )
        }
    }
}
