package com.example.anime.ui.fragment.sup

import android.view.View
import androidx.room.StoredObject
import com.chad.library.adapter.base.BaseQuickAdapter

internal class ItemClickListener(
    private val fragment: SuperPlayerFragment
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    /**
     * The item at the clicked position is expected to be a StoredObject. Any other type throws on the cast.
     */
    override fun invoke(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        fragment.loadSource(adapter.getItem(position) as StoredObject)
    }
}
