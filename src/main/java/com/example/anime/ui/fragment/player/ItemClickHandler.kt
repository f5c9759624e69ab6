/*
 * Adapter click callback that hands the fragment, the adapter's data list and the clicked position
 * to n0.showItemOptions.
 */
package com.example.anime.ui.fragment.player

import android.view.View
import kotlinx.coroutines.n0

class ItemClickHandler(private val fragment: PlayerFragment) : (MediaItemAdapter, View, Int) -> Unit {

    override fun invoke(adapter: MediaItemAdapter, view: View, position: Int) {
        n0.showItemOptions(fragment, adapter.data, position)
    }

}
