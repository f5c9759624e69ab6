/*
 * On a matching option click, turns the stored objects into download entries and asks the media
 * controller to play them as one queue starting at the chosen item. Items missing a url, title or
 * id are dropped, and the start index is lowered to keep pointing at the same item. The entry list
 * is handed over through SessionState.stateCache under the "mediaId" key that is then passed to
 * playFromMediaId.
 */
package com.example.anime.ui.common

import android.net.Uri
import android.os.Bundle
import androidx.room.StoredObject
import com.example.android.uamp.DownloadEntry
import com.example.android.uamp.SessionState
import com.google.android.play.core.appupdate.ItemFields
import com.maxkeppeler.sheets.option.Option

class PlaylistOptionHandler(
    private val option: Option,
    private val fragment: BaseFragment<*>,
    private val objects: List<StoredObject>,
    private val startIndex: Int
) : (Option) -> Boolean {

    override fun invoke(selectedOption: Option): Boolean {
        if (selectedOption != option)
            return false
        val viewModel = fragment.viewModel
        val entries = ArrayList<DownloadEntry>()
        // Each item left out before the start moves the start back by one.
        var start = startIndex
        // Example: startIndex 3 with objects 0 and 2 left out gives start 1, so object 3, now the
        // second entry, plays first.
        for ((index, item) in objects.withIndex()) {
            val json = item.json
            val url = com.google.android.gms.internal.consent_sdk.JsonFields.string(json, "url")
            val uri = if (url != null) Uri.parse(url) else null
            val title = ItemFields.title(item)
            val id = com.google.android.gms.internal.consent_sdk.JsonFields.string(json, "id")
            // Items lacking a url, title or id are left out of the playlist
            if (uri != null && title != null && id != null) {
                entries.add(DownloadEntry(item, id, uri, title))
            } else if (index < startIndex) start--
        }
        val connection = viewModel.musicServiceConnection
        // With no media controller connected nothing plays, yet the click still counts as handled.
        if (connection.mediaController != null) {
            val controls = connection.transportControls
            SessionState.stateCache["mediaId"] = entries
            val bundle = Bundle()
            bundle.putInt("BUNDLE_KEY_START_INDEX", start)
            controls.playFromMediaId("mediaId", bundle)
        }
        return true

    }
}
