/*
 * Handles taps on a row's child views and acts only on views tagged "MORE". It reads the row's
 * StoredObject and asks the app component whether it is accessible. If it is, it opens the
 * playlist items screen with the object's title and the object itself as arguments. Otherwise it
 * shows the premium dialog.
 */
package com.example.anime.ui.fragment.top.foryou

import android.os.Bundle
import android.view.View
import androidx.room.StoredObject
import com.animetv.sub.dub.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.play.core.appupdate.ItemFields
import androidx.navigation.fragment.findNavController
import com.example.anime.common.appComponent

class ForYouMoreClickListener(private val fragment: ForYouFragment) :
    Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {
    @Override
    override fun  invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps on any other child view, or on a view with no tag, are ignored.
        if (view.getTag() == "MORE") {
            val data = adapter.getItem(position) as
                    StoredObject

            if (fragment.requireContext().appComponent.isAccessible(data)) {
                fragment.findNavController()
                    .navigate(
                        R.id.action_to_playlistItemsFragment,
                        Bundle().also { bundle ->
                            bundle.putString("title", ItemFields.title(data))
                            bundle.putParcelable("id", data)
                        })
            } else {
                fragment.showPremiumDialog()
            }
        }
    }
}
