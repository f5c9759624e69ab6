package com.example.anime.ui.fragment.top.playlists

import androidx.room.d1
import androidx.room.h1
import com.afollestad.materialdialogs.g
import kotlin.reflect.j0

/**
 * Saves a new playlist named with the text entered in the create dialog.
 */
class CreatePlaylistInputCallback(
    private val fragment: PlaylistsFragment
) : (g, CharSequence) -> Unit {

    override fun invoke(dialog: g, sequence: CharSequence) {
        with(fragment) {
            val db = j0.y(this)
            val owner = V()
            h1.e(owner, d1(db, null, sequence.toString(), null))
        }
    }
}
