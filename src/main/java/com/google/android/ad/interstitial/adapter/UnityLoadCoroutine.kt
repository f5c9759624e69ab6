/*
 * Suspends until UnityLoadListener resumes with the outcome of loading the given ad unit.
 */
package com.google.android.ad.interstitial.adapter

import com.unity3d.ads.UnityAds
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun unityLoad(adUnitId: String) =
    suspendCancellableCoroutine<Boolean> { cont ->
        UnityAds.load(adUnitId, UnityLoadListener(cont))
    }
