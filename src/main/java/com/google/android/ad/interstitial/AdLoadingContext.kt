/*
 * Suspending function that tries an interstitial unit's adapters one at a time, in list order, and
 * returns whether an ad is loaded or still loading. It does not start any load if an adapter is
 * already loading or ready. It reports each outcome to the unit's listener.
 */
package com.google.android.ad.interstitial

import android.app.Activity
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class AdLoadingContext(private val unit: InterstitialUnit, private val activity: Activity) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        if (unit.adapters.isEmpty()) {
            Log.d("ADMGR", "Adapter-loading: empty")
            return false
        }
        // Removing items from this copy leaves unit.adapters untouched.
        val nets = ArrayList(unit.adapters)
        for (adapter in nets) {
            if (adapter.isLoading() || adapter.isReady()) {
                Log.d("ADMGR", "Adapter-already-loaded-or-loading: ${adapter.getAdTag()}")
                return true
            }
        }
        // For adapters A, B and C, where A throws, B returns false and C loads, the events are
        // FAILED_A, FAILED_B and LOADED_C, and the result is true.
        while (nets.isNotEmpty()) {
            val adapter = nets.removeAt(0)
            val tag = adapter.getAdTag()
            val loaded = try {
                Log.d("ADMGR", "Adapter-loading: $tag")
                adapter.tryLoad(activity)
            } catch (e: Throwable) {
                Log.d("ADMGR", "Adapter-exception: $tag - $e")
                // Cancellation is rethrown so it propagates. Any other error counts as a failed
                // load.
                if (e is CancellationException) throw e
                false
            }
            // This check runs before the loaded flag is read, so a load that finishes after
            // cancellation still returns false.
            if (!scope.isActive) {
                Log.d("ADMGR", "Adapter-canceled: $tag")
                break
            }
            if (loaded) {
                Log.d("ADMGR", "Adapter-loaded: $tag")
                unit.listener?.logEvent("ADMGR_LOADED_$tag")
                return true
            }
            Log.d("ADMGR", "Adapter-failed: $tag")
            unit.listener?.logEvent("ADMGR_FAILED_$tag")
        }
        return false
    }

}
