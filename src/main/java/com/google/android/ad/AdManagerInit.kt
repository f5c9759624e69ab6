package com.google.android.ad

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.AdBanner
import com.google.android.ad.base.HFAOAManager
import com.google.android.thecore.AppContextHolder
import kotlinx.coroutines.launch

/**
 * Starts the ad manager once, from Application.onCreate: restores the cached config, fetches the
 * remote one (readyJob), applies each new config (configFlow), listens for the "sponsor" mail and
 * registers the app-open manager.
 */
fun AdDispatchers.init(context: Context) {
    if (readyJob != null || configFlow != null) return
    val app = context.applicationContext as Application
    AppContextHolder.context = app
    config = AdBanner(app)
    readyJob = scope.launch { preloadRetryCoroutine() }
    configFlow = scope.launch { configCollectCoroutine() }
    scope.launch { sponsorFlowCoroutine() }
    app.registerActivityLifecycleCallbacks(HFAOAManager)
    ProcessLifecycleOwner.get().lifecycle.addObserver(HFAOAManager)
}
