package com.example.android.uamp

import com.example.android.uamp.forapp.MusicBrowserViewModel
import com.google.android.api3.ApiPayload
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker
import com.google.android.api3.launchIn

/**
 * Asks the server whether playback may go on; unless it answers with "supervisor": true, the
 * playing item is paused (see [ResponseListener]).
 */
object NowPlayingSupervisor {
    /**
     * check does nothing until a worker is set.
     */
    var worker: SupervisorWorker? = null
    var viewModel: MusicBrowserViewModel? = null

    /**
     * Sends the check; the answer (or a failure) reaches [ResponseListener].
     */
    fun check() {
        // Each call sends a fresh check; calls are not merged.
        worker?.launchIn()?.subscribe(ResponseListener())
    }

    class SupervisorWorker(id: ApiPayload) : Worker<SupervisorResponse>(id, "SUPERVISOR") {
        /**
         * Wraps the answer so ResponseListener can read "supervisor".
         */
        override fun wrap(res: ApiResult): SupervisorResponse = SupervisorResponse(res)
    }
}
