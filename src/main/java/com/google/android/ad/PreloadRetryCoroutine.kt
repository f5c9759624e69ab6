package com.google.android.ad

import com.google.android.play.core.assetpacks.r1
import kotlin.reflect.j0
import kotlinx.coroutines.CoroutineScope

/**
 * Retries until preload succeeds or r1.H(this) is false; each failure waits 500 ms first and is
 * otherwise dropped.
 */
suspend fun CoroutineScope.preloadRetryCoroutine() {
    while (true) {
        val err = runCatching { AdManager.config.preload() }.exceptionOrNull()
        if (err != null) j0.r(500L) // wait before retrying a failed preload
        if (!r1.H(this)) break
        if (err == null) break
    }
}
