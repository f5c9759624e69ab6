package com.example.anime.ui.fragment.sup

import android.view.View
import androidx.room.m1
import com.chad.library.adapter.base.e

internal class ItemClickListener(
    private val fragment: SuperPlayerFragment
) : (e, View, Int) -> Unit {
    /**
     * The item at the clicked position is expected to be an m1. Any other type throws on the cast.
     */
    override fun invoke(adapter: e, v: View, position: Int) {
        fragment.loadSource(adapter.d(position) as m1)
    }
}
