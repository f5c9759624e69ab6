package com.google.android.ad

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.ProcessLifecycleOwner
import com.AdBanner
import com.example.anime.ConnectivityLambda
import com.google.android.ad.base.HFAOAManager
import com.google.android.thecore.AppContextHolder
import kotlinx.coroutines.launch

/**
 * Starts the ad manager once, from Application.onCreate: restores the cached config, fetches the
 * remote one (readyJob), applies each new config (configFlow), listens for the "sponsor" mail,
 * registers the app-open manager and refetches on reconnect (ConnectivityLambda).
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
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    connectivity?.registerNetworkCallback(NetworkRequest.Builder().build(), object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            ConnectivityLambda(true)
        }
    })
}
