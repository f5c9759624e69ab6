/*
 * Builds the options sheet for one playlist, with the playlist title as its heading and two
 * entries, Rename and Delete. The selection handler receives the rename Option itself so it can
 * tell the two apart. It also gets the context, playlist, adapter and position so a rename can
 * update the matching row later.
 */
package com.example.anime.ui.fragment.top.playlists

import android.content.Context
import androidx.room.StoredObject
import com.animetv.sub.dub.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.play.core.appupdate.ItemFields
import com.maxkeppeler.sheets.option.Option
import com.maxkeppeler.sheets.option.OptionSheet

class PlaylistOptionsSheetConfig(
    private val playlist: StoredObject,
    private val context: Context,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : (OptionSheet) -> Unit {

    override fun invoke(sheet: OptionSheet) {
        sheet.title(ItemFields.title(playlist).toString())
        val rename = Option(R.drawable.ic_rename, "Rename")
        val delete = Option(R.drawable.ic_remove, "Delete")
        sheet.with(mutableListOf(rename, delete))
        sheet.onPositive(PlaylistOptionSelectListener(rename, context, playlist, adapter, position))
    }

}
