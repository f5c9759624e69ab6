/*
 * Hands each list it receives to the detail fragment's adapter through setDataList.
 */
package com.example.anime.ui.fragment.top.playlists

import androidx.room.StoredObject
import com.android.ui.helper.setDataList

public final class LocalPlaylistObserver public constructor(
    private val fragment: LocalPlaylistDetailFragment
) : (List<StoredObject>) -> Unit {
    @Override
    public override fun  invoke(items: List<StoredObject>) {
        fragment.adapter.setDataList(items)
    }
}
