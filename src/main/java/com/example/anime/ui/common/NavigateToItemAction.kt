package com.example.anime.ui.common

import androidx.fragment.app.FragmentActivity
import androidx.room.StoredObject
import com.animetv.sub.dub.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltetor.navigateWithId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.n0

class NavigateToItemAction(
    private val playlistItem: StoredObject,
    private val fragment: BaseFragment<*>,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int

) {

    suspend operator fun invoke(scope: CoroutineScope, activity: FragmentActivity) {
        // The "type" key in playlistItem.json picks the screen: "TRK" opens the track screen, "PL"
        // the playlist screen.
        val type = com.google.android.gms.internal.consent_sdk.JsonFields.string(playlistItem.json, "type")
        val isTrack = type == "TRK"
        // Any other type goes to n0.showItemOptions with the adapter's whole list and the tapped position.
        when {
            isTrack -> {
                fragment.navigateWithId(R.id.action_to_trackFragment, playlistItem)
            }

            type == "PL" -> {
                fragment.navigateWithId(R.id.action_to_playlistItemsFragment, playlistItem)
            }

            else -> n0.showItemOptions(fragment, adapter.data, position)
        }
    }

}
