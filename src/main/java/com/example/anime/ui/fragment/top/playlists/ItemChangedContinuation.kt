/*
 * Redraws one adapter row when invoked, whether or not a Throwable is passed; the argument is
 * ignored.
 */
package com.example.anime.ui.fragment.top.playlists

import com.chad.library.adapter.base.BaseQuickAdapter

public final class ItemChangedContinuation public constructor(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) {
    public suspend operator fun invoke(throwable: Throwable?) {
        adapter.notifyItemChanged(position)
    }
}
