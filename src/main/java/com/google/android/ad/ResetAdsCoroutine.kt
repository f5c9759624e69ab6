package com.google.android.ad

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs on reconnect: fetches the config again once the last preload has ended. Does nothing while
 * a preload is still retrying, before the ad manager starts, or after the "free" switch cleared
 * readyJob.
 */
class ResetAdsCoroutine(completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null readyJob means init never ran or the "free" switch cleared it, so there is
        // nothing to refetch.
        val job = AdDispatchers.readyJob ?: return
        if (job.isActive) return
        // Launched in the ad scope, not the calling scope, so the preload outlives this coroutine.
        AdDispatchers.readyJob = AdDispatchers.scope.launch { preloadRetryCoroutine() }
    }
}
