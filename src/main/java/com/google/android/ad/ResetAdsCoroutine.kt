package com.google.android.ad

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs on reconnect: restarts the config preload so a config that failed to arrive offline is
 * fetched now. Does nothing before the ad manager starts or after the "free" switch cleared
 * readyJob.
 */
class ResetAdsCoroutine(completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val job = AdDispatchers.readyJob ?: return
        job.cancel()
        AdDispatchers.readyJob = AdDispatchers.scope.launch { preloadRetryCoroutine() }
    }
}
