package com.google.android.ad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Retries until preload succeeds or the scope is no longer active; each failure waits 500 ms first and is
 * otherwise dropped.
 */
suspend fun CoroutineScope.preloadRetryCoroutine() {
    while (true) {
        val err = runCatching { AdDispatchers.config.preload() }.exceptionOrNull()
        if (err != null) delay(500L) // wait before retrying a failed preload
        if (!isActive) break
        if (err == null) break
    }
}
