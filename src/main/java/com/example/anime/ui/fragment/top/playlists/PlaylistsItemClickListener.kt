/*
 * Opens the local playlist items screen for the tapped playlist row. The row's StoredObject goes
 * in as a Parcelable under "id" and its title under "title".
 */
package com.example.anime.ui.fragment.top.playlists

import android.os.Bundle
import android.view.View
import androidx.room.StoredObject
import com.animetv.sub.dub.R
import com.google.android.play.core.appupdate.ItemFields
import androidx.navigation.fragment.findNavController

class PlaylistsItemClickListener(
    private val fragment: PlaylistsFragment
) : Function3<PlaylistsAdapter, View, Int, Unit> {
    @Override
    override fun  invoke(adapter: PlaylistsAdapter, view: View, position: Int) {
        // The row at the tapped position must hold a StoredObject, or this cast throws.
        val data = adapter.getItem(position) as StoredObject
        fragment.findNavController().navigate(
            R.id.action_to_localPlaylistItemsFragment,
            Bundle()
                .also {
                    it.putParcelable("id", data)
                    it.putString("title", ItemFields.title(data))
                }
        )
    }
}
