package com.example.anime.ui.fragment.top.playlists

import android.view.View
import androidx.room.StoredObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.maxkeppeler.sheets.option.OptionSheet

/**
 * Opens the options sheet for the tapped playlist row.
 */
class PlaylistItemClickListener(
    private val host: PlaylistsAdapter
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(p1: BaseQuickAdapter<*, *>, p2: View, p3: Int) {
        // The row item is cast to a playlist, so the adapter must hold only playlists.
        val playlist = p1.getItem(p3) as StoredObject
        val context = host.context
        OptionSheet().show(context, null, PlaylistOptionsSheetConfig(playlist, context, p1, p3))
    }
}
