/*
 * Observes a list of playlists and loads the image of the first entry into the favorite playlist
 * card's ImageView. An empty list, or a first item that is not a StoredObject, leaves the card
 * unchanged.
 */
package com.example.anime.ui.fragment.top.playlists

import android.widget.ImageView
import androidx.room.StoredObject
import com.animetv.sub.dub.R
import com.google.android.play.core.appupdate.ItemFields
import com.android.ui.helper.loadImage

class FavPlaylistObserver(
    private val fragment: PlaylistsFragment
) : (List<*>) -> Unit {

    override fun invoke(playlists: List<*>) {
        val favPlaylist = playlists.firstOrNull() as? StoredObject ?: return
        with(fragment) {
            val imageView = binding.favPlaylist.findViewById<ImageView>(R.id.imageView)
            imageView.loadImage(ItemFields.image(favPlaylist))
        }
    }
}
