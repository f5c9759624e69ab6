package com.example.anime.ui.fragment.player

import androidx.coordinatorlayout.widget.ExoPlayerHelper
import com.example.android.uamp.MusicBinder
import com.example.android.uamp.MusicServiceConnection
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.w0

class PlayerBinderCallback(private val fragment: PlayerFragment) : MusicServiceConnection() {

    override fun onNonBinderConnected() {}

    override fun onBinderConnected(binder: MusicBinder) {
        val activity = fragment.activity
        val context = fragment.context
        // Stop here when the fragment or its activity cannot host a player, including a null
        // activity or context.
        if (fragment.l || fragment.A || !fragment.Y() || !fragment.b0() || activity == null || context == null || activity.isDestroyed || activity.isFinishing) return
        val playerView = fragment.requireBinding().playerView
        val service = binder.service
        // Throws ClassCastException if the service returns a player of another type.
        val player = service.getPlayer() as w0
        player.l.a(fragment)
        val playerHelper = fragment.playerHelper
        // The previous helper gets i() before it is replaced.
        playerHelper?.i()
        val newPlayerHelper = ExoPlayerHelper(fragment.viewLifecycleOwner, player)
        // Observing with viewLifecycleOwner stops the updates once the view is destroyed.
        newPlayerHelper.g
            .observe(fragment.viewLifecycleOwner, FunctionObserver(PositionUpdateHandler(fragment)))
        val timeBar = fragment.requireBinding().timeBar
        // Move the helper's scrub listener from the previous time bar to the new one.
        (newPlayerHelper.b as DefaultTimeBar?)?.x?.remove(newPlayerHelper)
        newPlayerHelper.b = timeBar
        timeBar.x.add(newPlayerHelper)
        fragment.playerHelper = newPlayerHelper
        playerView.setPlayer(player)
    }

}
