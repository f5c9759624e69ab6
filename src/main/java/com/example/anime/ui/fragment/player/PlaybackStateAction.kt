/*
 * Reacts to each playback state by keeping the screen awake and switching the play/pause icons and
 * the mini player's spinner. Only the pair's first element is read.
 */
package com.example.anime.ui.fragment.player

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import com.animetv.sub.dub.R

class PlaybackStateAction(val fragment: PlayerFragment) : (Pair<PlaybackStateCompat, Any?>) -> Unit {

    override fun invoke(statePair: Pair<PlaybackStateCompat, Any?>) {
        val state = statePair.first
        // Buffering counts as playing, so the screen stays on and the pause icon shows while data
        // loads; paused, stopped or error states count as not playing.
        val isPlaying = state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_PLAYING

        if (isPlaying)
            fragment.activity?.window?.addFlags(FLAG_KEEP_SCREEN_ON)
        else
            fragment.activity?.window?.clearFlags(FLAG_KEEP_SCREEN_ON)

        if (isPlaying) {
            fragment.requireBinding().imageViewPlayOrPause.setImageResource(R.drawable.ic_pause)
        }else {
            // Set play image.
            fragment.requireBinding().imageViewPlayOrPause.setImageResource(R.drawable.exo_controls_play)
        }

        // Setup UI
        if (state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_CONNECTING) {
            // While buffering or connecting, the mini button is hidden and the progress bar shows.
            // For example, STATE_BUFFERING hides the mini button but still sets the large icon to
            // pause.
            fragment.requireBinding().playOrPauseMini.visibility = View.GONE
            fragment.requireBinding().progressBarMini.visibility = View.VISIBLE
        } else {
            fragment.requireBinding().playOrPauseMini.visibility = View.VISIBLE
            fragment.requireBinding().progressBarMini.visibility = View.GONE
            if (isPlaying) {
                fragment.requireBinding().playOrPauseMini.setImageResource(R.drawable.exo_styled_controls_pause)
            } else {
                fragment.requireBinding().playOrPauseMini.setImageResource(R.drawable.exo_styled_controls_play)
            }
        }
    }

}
