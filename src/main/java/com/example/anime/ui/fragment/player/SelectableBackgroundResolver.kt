/*
 * Looks up the theme's selectableItemBackground attribute through the adapter's context and
 * returns its resource id, which serves as the background for rows that are not playing.
 */
package com.example.anime.ui.fragment.player

import android.util.TypedValue

class SelectableBackgroundResolver(private val adapter: MediaItemAdapter) : () -> Int {

    override fun invoke(): Int {
        val outValue = TypedValue()
        adapter.context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue, true
        )
        return outValue.resourceId
    }
}
