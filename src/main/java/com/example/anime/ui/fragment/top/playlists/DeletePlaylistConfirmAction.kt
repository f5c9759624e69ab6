package com.example.anime.ui.fragment.top.playlists

import androidx.room.h1
import androidx.room.m1
import com.maxkeppeler.sheets.info.InfoSheet
import com.example.anime.common.appComponent

/**
 * Runs when the user confirms deletion and removes this playlist.
 */
class DeletePlaylistConfirmAction(
    private val infoSheet: InfoSheet,
    private val playlist: m1,
) : () -> Unit {

    override fun invoke() {
        h1.b(infoSheet.requireContext().appComponent.database, infoSheet.viewLifecycleOwner, playlist)
    }
}
