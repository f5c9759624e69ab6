package com.google.android.ad.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.ad.AdNetwork
import com.google.android.ad.AdState
import com.google.android.ad.PlayState
import com.google.android.ad.aoa.adapters.AdMobAppOpenAdapterFactory
import com.google.android.ad.aoa.adapters.MaxAppOpenAdapterFactory
import com.google.android.ad.caiao.RemoteConfig
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.coroutineContext

object HFAOAManager : AdNetwork(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Set by onStart and cleared by onResume, so each start allows at most one show attempt.
     */
    var started = false

    /**
     * Cleared in onActivityDestroyed only when it still points at the destroyed activity.
     */
    private var activityRef: WeakReference<ComponentActivity>? = null
    /**
     * Serializes waitUntilReady so overlapping callers do not start parallel loads on the same
     * loaders.
     */
    private val loadMutex = Mutex()
    /**
     * Null when no networks are configured; waitUntilReady then returns false and onResume shows
     * nothing.
     */
    var loaders : List<BaseAdController>? = emptyList()

    fun updateNetworks(remoteConfig: RemoteConfig?, context: Context?) {
        val networks = remoteConfig?.appOpenAd?.networks
        // Old loaders are destroyed before networks are checked, so a config without app-open
        // networks leaves loaders null.
        loaders?.forEach { it.destroy() }
        loaders = null
        if (networks == null) {
            return
        }
        val providers: Map<String, AdProviderFactory> = mapOf(
            "al" to MaxAppOpenAdapterFactory(),
            "am" to AdMobAppOpenAdapterFactory(),
        )
        // Loaders keep the configured order, which is the order waitUntilReady tries them; types
        // other than "al" and "am" are dropped, and a null context throws once a known type
        // appears.
        loaders = networks.mapNotNull {
            providers[it.type]?.createProvider(context!!, it)
        }

    }

    suspend fun waitUntilReady(context: Context): Boolean {
        // Local copy, so the list being walked stays fixed if updateNetworks replaces the field
        // during the wait.
        val loaders = loaders ?: return false // if loaders is null, return false
        loadMutex.withLock {
            if (loaders.any { it.isReady() }) {
                return true // if any of the loaders are ready, return true
            }
            for (loader in loaders) {
                if (loader.isReady()) {
                    return true
                }
                // If the state is still LOADING, a load is already in flight and
                // is waited on, not restarted.
                var state: StateFlow<AdState> = loader.adState
                if (state.value != AdState.LOADING) {
                    println("ADMGR AOA loading... $loader")
                    state = loader.load(context)
                }
                // Polls every 100 ms for at most 60000 ms (600 checks); the comparison relies on
                // AdState declaration order, treating states up to LOADING as unfinished.
                var timer = 60_000
                while (coroutineContext.isActive && timer > 0 && state.value <= AdState.LOADING) {
                    delay(100)
                    timer -= 100
                }
                // A timeout only logs; the state is still checked below, so a load that finished
                // on the last tick still counts.
                if (timer <= 0) {
                    println("ADMGR AOA load: timeout $loader")
                }
                if (state.value == AdState.READY) {
                    println("ADMGR AOA loaded: $loader")
                    return true
                } else {
                    println("ADMGR AOA failed: $loader")
                    continue;
                }
            }
            return false // if none of the loaders are ready, return false
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        if (started) {
            started = false
            // started is already cleared, so a missing activity or loader list skips this show
            // until the next onStart.
            val activity = activityRef?.get() ?: return
            val scope = activity.lifecycleScope
            val loaders = loaders ?: return
            // Only AdCallback activities get the ad; running in the activity's lifecycleScope
            // cancels the wait if that activity is destroyed.
            if (activity is AdCallback && activity.lifecycle.currentState != Lifecycle.State.DESTROYED) scope.launch {
                val loader = loaders.firstOrNull { it.isReady() } ?: return@launch
                // wait here for Dismissed or timeout
                val state = loader.show(activity)
                // Waits up to 120000 ms while the play state is at or before IMPRESSED in
                // PlayState's declaration order.
                var timer = 120_000
                while (this.isActive && timer > 0 && state.value <= PlayState.IMPRESSED) {
                    delay(100)
                    timer -= 100
                }
                delay(100)
                // Reload runs as its own coroutine, so the next resume can find a ready loader.
                scope.launch { waitUntilReady(activity) }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is ComponentActivity) {
            // Only a ComponentActivity is kept because onResume needs its lifecycleScope.
            activityRef = WeakReference(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Comparing with the stored activity keeps a newer activity's reference when an older one
        // is destroyed.
        if (activityRef?.get() == activity) {
            activityRef = null
        }
    }


    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

}
