/*
 * Receives the text from the rename input sheet, and a null result does nothing. Otherwise the new
 * name is written directly into the playlist's json. An UpdatePlaylistTask then saves that same
 * StoredObject, running under the sheet's view lifecycle owner.
 */
package com.example.anime.ui.fragment.top.playlists

import androidx.room.UpdatePlaylistTask
import androidx.room.LocalLibrary
import androidx.room.StoredObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.maxkeppeler.sheets.input.InputSheet
import com.example.anime.common.appComponent

class RenamePlaylistCallback(
    private val playlist: StoredObject,
    private val sheet: InputSheet,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : (CharSequence?) -> Unit {
    override fun invoke(input: CharSequence?) {
        input?.let {
            val newName = it.toString()
            // The title changes on the shared StoredObject before the task is launched, so the
            // task saves the edited object.
            com.google.android.gms.internal.consent_sdk.JsonFields.setTitle(playlist.json, newName)
            val db = sheet.requireContext().appComponent.database
            // Persist the renamed playlist, then refresh its row in the adapter
            LocalLibrary.launchFor(sheet.viewLifecycleOwner, UpdatePlaylistTask(db, playlist, ItemChangedContinuation(adapter, position)::invoke, null))
        }
    }

}
