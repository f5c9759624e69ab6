package com.example.anime.ui.fragment.top.playlists

import androidx.room.m1
import com.android.ui.helper.setDataList

public final class LocalPlaylistObserver public constructor(
    private val fragment: LocalPlaylistDetailFragment
) : (List<m1>) -> Unit {
    @Override
    public override fun  invoke(items: List<m1>) {
        fragment.adapter.setDataList(items)
    }
}
