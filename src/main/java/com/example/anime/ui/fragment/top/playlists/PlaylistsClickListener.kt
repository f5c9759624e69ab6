package com.example.anime.ui.fragment.top.playlists

import android.os.Bundle
import android.view.View
import com.animetv.sub.dub.R
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.play.core.appupdate.d
import com.google.android.play.core.assetpacks.r1
import kotlin.reflect.full.f
import kotlin.reflect.j0

class PlaylistsClickListener(
    private val fragment: PlaylistsFragment,
    private val type: Int
) : View.OnClickListener {

    @Override
    override fun  onClick(viewFavPlaylist: View) {
        // 0 opens the create dialog, 1 the recent playlist, and every other value the favorite
        // playlist.
        when (type) {
            PlaylistsFragment.DEFAULT_INDEX -> {
                MaterialDialog(fragment.requireContext()).show {
                    this.title(text = "Create a playlist")
                    this.positiveButton(android.R.string.ok, null, null)
                    this.negativeButton(android.R.string.cancel, null, null)
                    // Ok and cancel have no handlers of their own; the entered title goes to
                    // NewPlaylistInputCallback.
                    f.H(this, 1, NewPlaylistInputCallback(fragment), 238)
                }
            }
            1 -> {

                r1.t(fragment).l(
                    R.id.action_to_localPlaylistItemsFragment,
                    null,

                    Bundle()
                        .also {
                            // recentPlaylist() is called twice, once for the Parcelable and once
                            // for the title.
                            it.putParcelable("id", j0.y(fragment).recentPlaylist())
                            it.putString(
                                "title",
                                d.o(j0.y(fragment).recentPlaylist())
                            )
                        }
                )

            }
            else -> {

                r1.t(fragment).l(
                    R.id.action_to_localPlaylistItemsFragment,
                    null,

                    Bundle()
                        .also {
                            // favoritePlaylist() is likewise fetched separately for "id" and for
                            // "title".
                            it.putParcelable("id", j0.y(fragment).favoritePlaylist())
                            it.putString(
                                "title",
                                d.o(j0.y(fragment).favoritePlaylist())
                            )
                        }
                )
            }
        }
    }
}
