package com.google.android.ad.interstitial

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async

/**
 * Decides whether an interstitial should be shown now and, if so, waits on a single shared loading
 * job kept in unit.waitJob.
 */
internal class ShowCheckCoroutine(
    private val unit: InterstitialUnit,
    private val forceShow: Boolean,
    private val activity: Activity
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        // Whole seconds, to match lastDismissTime, which InterstitialUnit also stores in
        // seconds.
        val now = System.currentTimeMillis() / 1000

        // Pre-increments, so the first call after a dismissal sees 1, because showInterstitial
        // resets showCount to 0.
        val count = ++unit.showCount
        Log.d("ADMGR", "count = $count")
        val distance = now - unit.lastDismissTime
        Log.d("ADMGR", "theTime = $distance")

        // CHECK IF SHOULD SHOW
        if (!forceShow) {
            val showingCondition = unit.unitConfig.showingCondition
            // Skips only when both limits are unmet. With count=3 of 5 and distance=40 of 60 it
            // returns false, but count=5 alone is enough to go ahead.
            if (count < showingCondition.count && distance < showingCondition.distance) {
                return false
            }
        }

        // CHECK AND JOIN WAITING
        var waitJob: Deferred<Boolean> = unit.waitJob ?: scope.async {
            AdLoadingContext(unit, activity)(this)
        }.also { unit.waitJob = it }
        Log.d("ADMGR", "Waiting ...: theTime=$distance")

        return try {
            // A finished job is read directly; only a failed or cancelled one counts as not shown
            if (!waitJob.isActive) {
                if (waitJob.isCompleted && !waitJob.isCancelled && waitJob.getCompletionExceptionOrNull() == null) {
                    waitJob.getCompleted()
                } else {
                    false
                }
            } else {
                waitJob.await()
            }
        } catch (e: Throwable) {
            return false
        } finally {
            // Always cleared, even on failure or cancellation, so the next call starts a new job.
            unit.waitJob = null
        }
    }
}
