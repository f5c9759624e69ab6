package com.example.anime.ui.fragment.special

import android.view.View
import androidx.room.m1
import com.example.anime.MainActivity
import com.example.anime.OpenSuperPlayerJob
import kotlin.reflect.j0
import kotlinx.coroutines.n0

/**
 * Opens the player for the tapped item, launched as a coroutine on the activity's lifecycle scope.
 */
class TrackItemClickHandler(val fragment: TrackFragment) : ( TrackItemAdapter, View, Int) -> Unit  {

    override fun invoke(adapter: TrackItemAdapter, view: View, index: Int) {
        val t = adapter.d(index) as m1
        // Assumes the fragment is hosted by MainActivity; any other host throws on this cast.
        val activity = fragment.v0() as MainActivity
        n0.A0(j0.E(activity), null, OpenSuperPlayerJob(activity, t, null), 3)
    }
}
