package com.google.android.ad

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.AdConfigSource
import com.AnalyticsAdEventListener
import com.example.anime.ReconnectHandler
import com.google.android.ad.base.HFAOAManager
import com.google.android.ad.interstitial.InterstitialManager
import com.google.android.thecore.AppContextHolder
import com.google.android.thecore.Mail
import kotlinx.coroutines.launch

/**
 * Starts the ad manager once, from Application.onCreate: restores the cached config, fetches the
 * remote one (readyJob), applies each new config (configJob) with its event log, listens for the
 * "sponsor" mail, registers the app-open manager and refetches on reconnect (ReconnectHandler).
 */
fun AdDispatchers.init(context: Context) {
    // Either job being set means init already ran, so a second call returns before registering
    // callbacks twice.
    if (readyJob != null || configJob != null) return
    val app = context.applicationContext as Application
    AppContextHolder.context = app
    config = AdConfigSource(app)
    // The units built from each config log their ADMGR_* events through it.
    InterstitialManager.listener = AnalyticsAdEventListener(app)
    readyJob = scope.launch { preloadRetryCoroutine() }
    configJob = scope.launch { configCollectCoroutine() }
    scope.launch { sponsorFlowCoroutine() }
    app.registerActivityLifecycleCallbacks(HFAOAManager)
    ProcessLifecycleOwner.get().lifecycle.addObserver(HFAOAManager)
    // Without a connectivity service there is simply no refetch on reconnect.
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    connectivity?.registerNetworkCallback(NetworkRequest.Builder().build(), object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Android also calls onAvailable for networks already up at registration, so this runs
            // soon after init too.
            ReconnectHandler(true)
        }
    })
}

/**
 * Premium (the remove-ads product or the subscription) turns every ad off: once the state is true
 * the "free" sponsor mail goes out.
 */
fun AdDispatchers.offForPremium(premium: LiveData<Boolean>) {
    // The observer is never removed; false or null sends nothing.
    premium.observeForever { if (it == true) postSponsorMail(Mail("free")) }
}
