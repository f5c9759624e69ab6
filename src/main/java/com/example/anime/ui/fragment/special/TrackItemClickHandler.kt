/*
 * On a tap, takes the adapter item at the tapped index and launches OpenSuperPlayerJob for it in
 * MainActivity's lifecycleScope. requireActivity throws when the fragment is detached, and the
 * cast throws when the host is not a MainActivity.
 */
package com.example.anime.ui.fragment.special

import android.view.View
import androidx.room.StoredObject
import com.example.anime.MainActivity
import androidx.lifecycle.lifecycleScope
import com.example.anime.OpenSuperPlayerJob
import kotlinx.coroutines.launch

class TrackItemClickHandler(val fragment: TrackFragment) : ( TrackItemAdapter, View, Int) -> Unit  {

    override fun invoke(adapter: TrackItemAdapter, view: View, index: Int) {
        val item = adapter.getItem(index) as StoredObject
        val activity = fragment.requireActivity() as MainActivity
        activity.lifecycleScope.launch { OpenSuperPlayerJob(activity, item).execute(this) }
    }
}
