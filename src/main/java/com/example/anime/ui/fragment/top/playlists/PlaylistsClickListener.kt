/*
 * Handles the three header cards of the playlists screen, choosing its action by the type given at
 * construction. DEFAULT_INDEX (0) opens a dialog that asks for a new playlist title. Type 1 opens
 * the recently watched playlist, and any other value opens favorites. Both of these open the local
 * playlist items screen, with the playlist object and its title as arguments.
 */
package com.example.anime.ui.fragment.top.playlists

import android.os.Bundle
import android.view.View
import com.animetv.sub.dub.R
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.play.core.appupdate.ItemFields
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.input.input
import com.example.anime.common.appComponent

class PlaylistsClickListener(
    private val fragment: PlaylistsFragment,
    private val type: Int
) : View.OnClickListener {

    @Override
    override fun  onClick(viewFavPlaylist: View) {
        // PlaylistsFragment passes 0, 1 and 2; any value other than 0 or 1 falls into the
        // favorites branch.
        when (type) {
            PlaylistsFragment.DEFAULT_INDEX -> {
                MaterialDialog(fragment.requireContext()).show {
                    this.title(text = "Create a playlist")
                    this.positiveButton(android.R.string.ok, null, null)
                    this.negativeButton(android.R.string.cancel, null, null)
                    // Ok and cancel have no handlers of their own; the entered title goes to
                    // CreatePlaylistInputCallback.
                    input(callback = CreatePlaylistInputCallback(fragment))
                }
            }
            1 -> {

                // Uses the same destination and the same "id" and "title" keys as
                // PlaylistsItemClickListener, so the opened screen receives a built-in playlist in
                // the same way as a user playlist.
                fragment.findNavController().navigate(
                    R.id.action_to_localPlaylistItemsFragment,

                    Bundle()
                        .also {
                            // getRecentlyWatched() is called twice, once for the Parcelable and once
                            // for the title.
                            it.putParcelable("id", fragment.requireContext().appComponent.database.getRecentlyWatched())
                            it.putString(
                                "title",
                                ItemFields.title(fragment.requireContext().appComponent.database.getRecentlyWatched())
                            )
                        }
                )

            }
            else -> {

                // Builds the same bundle as the recently watched branch, with the favorites
                // playlist in its place.
                fragment.findNavController().navigate(
                    R.id.action_to_localPlaylistItemsFragment,

                    Bundle()
                        .also {
                            // getFavorites() is likewise fetched separately for "id" and for
                            // "title".
                            it.putParcelable("id", fragment.requireContext().appComponent.database.getFavorites())
                            it.putString(
                                "title",
                                ItemFields.title(fragment.requireContext().appComponent.database.getFavorites())
                            )
                        }
                )
            }
        }
    }
}
