package com.example.android.uamp

import com.google.android.exoplayer2.ext.mediasession.b
import com.google.android.exoplayer2.m3

class MusicServiceCommandCallback(private val service: MusicService) : b {
    /**
     * Handles only "HALT"; returning false leaves other commands to other handlers.
     */
    override fun a(player: m3, command: String): Boolean {
        return when(command) {
            "HALT" -> {
                service.apply {
                    player.a()
                    player.g0()
                    // Passing true also removes the notification.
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
