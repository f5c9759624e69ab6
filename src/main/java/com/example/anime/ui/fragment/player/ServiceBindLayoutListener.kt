/*
 * After the first layout of the view it is attached to, binds the fragment to MusicService with an
 * intent whose action is GET_PLAYER, passing a new PlayerBinderCallback for the fragment as the
 * connection.
 */
package com.example.anime.ui.fragment.player

import android.content.Context
import android.content.Intent
import android.view.View
import com.example.android.uamp.MusicService

class ServiceBindLayoutListener(
    private val fragment: PlayerFragment,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing the listener before binding makes it fire once; otherwise every later layout
        // change would open another binding.
        v.removeOnLayoutChangeListener(this)
        val context = fragment.requireContext()
        val connection = PlayerBinderCallback(fragment)
        val bindServiceIntent =
            Intent(
                context,
                MusicService::class.java,
            ).apply {
                action = "GET_PLAYER"
            }
        context.bindService(bindServiceIntent, connection, Context.BIND_AUTO_CREATE)
    }
}
