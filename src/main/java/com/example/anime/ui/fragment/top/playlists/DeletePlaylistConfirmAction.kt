/*
 * Runs when the delete confirmation is accepted. It removes the given playlist through
 * LocalLibrary.delete on the app database, passing along the sheet's view lifecycle owner.
 */
package com.example.anime.ui.fragment.top.playlists

import androidx.room.LocalLibrary
import androidx.room.StoredObject
import com.maxkeppeler.sheets.info.InfoSheet
import com.example.anime.common.appComponent

class DeletePlaylistConfirmAction(
    private val infoSheet: InfoSheet,
    private val playlist: StoredObject,
) : () -> Unit {

    override fun invoke() {
        LocalLibrary.delete(infoSheet.requireContext().appComponent.database, infoSheet.viewLifecycleOwner, playlist)
    }
}
