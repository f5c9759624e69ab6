/*
 * Acts on the server's reply to the now-playing check. Playback pauses when the reply's supervisor
 * flag is not true, or when the request fails; otherwise it goes on. Nothing happens when
 * NowPlayingSupervisor has no view model.
 */
package com.example.android.uamp

import com.google.android.api3.PendingResult
import com.google.android.api3.ResponseCallback

class ResponseListener : ResponseCallback {
    override fun onSuccess(sender: PendingResult, response: Any?) {
        val supervisorResponse = response as SupervisorResponse
        if (!supervisorResponse.isSupervisor) {
            NowPlayingSupervisor.viewModel?.pauseIfPlaying()
        }
    }

    override fun onFailure(sender: PendingResult, exception: Exception) {
        NowPlayingSupervisor.viewModel?.pauseIfPlaying()
    }
}
