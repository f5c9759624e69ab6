/*
 * Handles confirmation of the multi-choice playlist sheet. Each selected index makes its own
 * addToLists call for that single playlist, with errors passed to LogErrorAction.
 */
package com.example.anime.ui.common

import androidx.room.StoredObject
import com.maxkeppeler.sheets.option.Option
import com.maxkeppeler.sheets.option.OptionSheet
import com.example.anime.common.appComponent

class AddToPlaylistsCallback(
    private val item: StoredObject,
    private val playlists: List<StoredObject>
) {

    operator fun invoke(sheet: OptionSheet, indices: List<Int>, options: List<Option>){

        // Each index must be valid in playlists, or an IndexOutOfBoundsException is thrown. This
        // relies on the sheet's options being added in playlists order.
        indices.forEach { index ->
            sheet.requireContext().appComponent.database
                .addToLists(
                    sheet.viewLifecycleOwner,
                    item,
                    listOf(playlists[index]),
                    LogErrorAction::invoke
                )
        }

    }

}
