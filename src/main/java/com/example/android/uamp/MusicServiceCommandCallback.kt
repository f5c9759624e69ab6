/*
 * Handles custom media-session commands for MusicService, where only "HALT" is acted on. It stops
 * the player and empties its playlist, drops foreground along with the notification, asks the
 * service to stop, and clears the shared session state. Any other command returns false, meaning
 * it was not handled.
 */
package com.example.android.uamp

import android.os.Bundle
import android.os.ResultReceiver
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class MusicServiceCommandCallback(private val service: MusicService) : MediaSessionConnector.CommandReceiver {
    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean {
        return when(command) {
            "HALT" -> {
                service.apply {
                    player.stop()
                    player.clearMediaItems()
                    stopForeground(true)
                    stopSelf()
                }
                SessionState.clearState()
                true
            }
            else -> false
        }
    }
}
