package com.example.anime.ui.fragment.top.playlists

import android.content.Context
import androidx.room.StoredObject
import com.animetv.sub.dub.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.play.core.appupdate.d
import com.maxkeppeler.sheets.option.Option
import com.maxkeppeler.sheets.option.OptionSheet

/**
 * Fills the options sheet with a Rename and a Delete entry for one playlist.
 */
class PlaylistOptionsSheetConfig(
    private val playlist: StoredObject,
    private val context: Context,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : (OptionSheet) -> Unit {

    override fun invoke(p1: OptionSheet) {
        p1.title(d.o(playlist).toString())
        val rename = Option(R.drawable.ic_rename, "Rename")
        val delete = Option(R.drawable.ic_remove, "Delete")
        p1.with(mutableListOf(rename, delete))
        // The listener receives the rename entry itself, which it compares against the selection.
        p1.onPositive(PlaylistOptionSelectListener(rename, context, playlist, adapter, position))
    }

}
