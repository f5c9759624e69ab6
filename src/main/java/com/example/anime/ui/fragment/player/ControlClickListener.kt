/*
 * Handles one of the player's control buttons, picking the action from the `type` fixed at
 * construction. Types 0 and any unknown value go to the view model's `onControlClick`. Types 1 and
 * 2 skip back or forward through the music service's transport controls. Types 3 and 4 act on the
 * item now playing. Skips are sent only while a session is active and the playback state is
 * buffering, playing or paused, so a click while stopped, in error or with no state yet does
 * nothing. Types 3 and 4 do nothing when there is nothing playing or `MetadataItem.from` returns
 * null.
 */
package com.example.anime.ui.fragment.player

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View

import com.google.android.play.core.assetpacks.MetadataItem


import kotlinx.coroutines.n0

class ControlClickListener(val fragment: PlayerFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.viewModel.onControlClick()
            1 -> {
                val connection = fragment.viewModel.musicServiceConnection
                // With no active session there are no transport controls to use, so the click is
                // ignored.
                if (connection.activeSession != null) {
                    val controls = connection.transportControls
                    val compat = connection.playbackState.value
                    if (compat != null) {
                        val state = compat.state
                        // Only these three states count as a queue in use, so stopped, none or
                        // error states leave the skip unsent.
                        if (state == PlaybackStateCompat.STATE_BUFFERING ||
                            state == PlaybackStateCompat.STATE_PLAYING ||
                            state == PlaybackStateCompat.STATE_PAUSED
                        ) {
                            controls.skipToPrevious()
                        }
                    }
                }
            }
            2 -> {
                val connection = fragment.viewModel.musicServiceConnection
                if (connection.activeSession != null) {
                    val controls = connection.transportControls
                    val compat = connection.playbackState.value
                    if (compat != null) {
                        val state = compat.state
                        if (state == PlaybackStateCompat.STATE_BUFFERING ||
                            state == PlaybackStateCompat.STATE_PLAYING ||
                            state == PlaybackStateCompat.STATE_PAUSED
                        ) {
                            controls.skipToNext()
                        }
                    }
                }
            }
            3 -> {
                // `nowPlaying` holds a pair, and only its second element, the metadata, is used
                // here.
                val metadata = fragment.viewModel.nowPlaying.value?.second
                if (metadata != null) {
                    val item = MetadataItem.from(metadata)
                    if (item != null) {
                        // This branch only hands the converted item and the fragment to
                        // `n0.showPlaylistPicker`.
                        n0.showPlaylistPicker(fragment, item)
                    }
                }
            }
            4 -> {
                val metadata = fragment.viewModel.nowPlaying.value?.second
                if (metadata != null) {
                    val item = MetadataItem.from(metadata)
                    if (item != null) {
                        // The save is tied to the fragment's view lifecycle owner, and its result
                        // is handed to a `FavoriteSyncCoroutine` built for the same fragment and
                        // item.
                        fragment.database.saveItem(fragment.viewLifecycleOwner, item) { FavoriteSyncCoroutine(fragment, item)(it) }
                    }
                }
            }
            else -> fragment.viewModel.onControlClick()
        }
    }
}
