/*
 * Suspends until IronSourceInitListener reports on IronSource.init for the given app key.
 */
package com.google.android.ad.common

import android.content.Context
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun initIronSource(context: Context, appKey: String): Boolean {
    return suspendCancellableCoroutine { continuation ->
        IronSource.init(context, appKey, IronSourceInitListener(continuation))
    }
}
