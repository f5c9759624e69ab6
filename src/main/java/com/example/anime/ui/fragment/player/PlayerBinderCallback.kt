/*
 * Links the fragment's views to the player once the music service's binder arrives. It adds the
 * fragment as a player listener, replaces the ExoPlayerHelper that feeds position updates and
 * scrubbing, and attaches the player to the player view.
 */
package com.example.anime.ui.fragment.player

import androidx.coordinatorlayout.widget.ExoPlayerHelper
import com.example.android.uamp.MusicBinder
import com.example.android.uamp.MusicServiceConnection
import com.google.android.exoplayer2.ExoPlayer

class PlayerBinderCallback(private val fragment: PlayerFragment) : MusicServiceConnection() {

    override fun onNonBinderConnected() {}

    override fun onBinderConnected(binder: MusicBinder) {
        val activity = fragment.activity
        val context = fragment.context
        // If the fragment or its activity is gone, hidden or finishing, the call returns before
        // any view binding is touched.
        if (fragment.isRemoving || fragment.isDetached || !fragment.isAdded || !fragment.isVisible || activity == null || context == null || activity.isDestroyed || activity.isFinishing) return
        val playerView = PlayerFragment.requireBinding(fragment).playerView
        val service = binder.service
        val player = service.player as ExoPlayer
        player.addListener(fragment)
        val playerHelper = fragment.exoPlayerHelper
        // The previous helper is released before it is replaced.
        playerHelper?.release()
        val newPlayerHelper = ExoPlayerHelper(fragment.viewLifecycleOwner, player)
        // Position updates are observed with the view lifecycle owner, so they are tied to the
        // fragment's view and not to the fragment itself.
        newPlayerHelper.position
            .observe(fragment.viewLifecycleOwner, FunctionObserver(PositionUpdateHandler(fragment)))
        val timeBar = PlayerFragment.requireBinding(fragment).timeBar
        // Move the helper's scrub listener from the previous time bar to the new one.
        playerHelper?.timeBar?.removeListener(playerHelper)
        newPlayerHelper.timeBar = timeBar
        timeBar.addListener(newPlayerHelper)
        fragment.exoPlayerHelper = newPlayerHelper
        // The player is attached to the view last, after the listener and the helper are in place.
        playerView.setPlayer(player)
    }

}
