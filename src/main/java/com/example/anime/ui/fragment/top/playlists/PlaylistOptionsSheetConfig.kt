package com.example.anime.ui.fragment.top.playlists

import android.content.Context
import androidx.room.m1
import com.animetv.sub.dub.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.play.core.appupdate.d
import com.maxkeppeler.sheets.option.c
import com.maxkeppeler.sheets.option.r

/**
 * Fills the options sheet with a Rename and a Delete entry for one playlist.
 */
class PlaylistOptionsSheetConfig(
    private val playlist: m1,
    private val context: Context,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : (r) -> Unit {

    override fun invoke(p1: r) {
        p1.U0 = d.o(playlist).toString()
        val rename = c(R.drawable.ic_rename, "Rename")
        val delete = c(R.drawable.ic_remove, "Delete")
        p1.c1.addAll(listOf(rename, delete))
        // The listener receives the rename entry itself, which it compares against the selection.
        p1.a1 = PlaylistOptionSelectListener(rename, context, playlist, adapter, position)
    }

}
