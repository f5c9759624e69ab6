/*
 * Handles a tap on a playlist row by reading the tapped StoredObject at that position. It then
 * opens an OptionSheet set up by PlaylistOptionsSheetConfig, which carries the adapter and
 * position for later row updates.
 */
package com.example.anime.ui.fragment.top.playlists

import android.view.View
import androidx.room.StoredObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.maxkeppeler.sheets.option.OptionSheet

class PlaylistItemClickListener(
    private val host: PlaylistsAdapter
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val playlist = adapter.getItem(position) as StoredObject
        val context = host.context
        OptionSheet().show(context, null, PlaylistOptionsSheetConfig(playlist, context, adapter, position))
    }
}
