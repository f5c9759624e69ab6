/*
 * Forwards a row tap to the fragment's onChildItemClick with the adapter and position; the tapped
 * view is not used.
 */
package com.example.anime.ui.fragment.top.foryou

import android.view.View
import com.example.anime.ui.adapter.LockedThumbnailAdapter

class ForYouItemClickListener(
    private val fragment: ForYouFragment
) : Function3<LockedThumbnailAdapter, View, Int, Unit> {
    @Override
    override fun  invoke(adapter: LockedThumbnailAdapter, view: View, position: Int) {
        fragment.onChildItemClick(adapter, position)
    }
}
