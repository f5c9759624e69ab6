/*
 * Holds the interstitial units by name and drives their loading and showing from an activity's
 * lifecycle scope. The units field has three states: the initial emptyMap() singleton means no
 * config has been applied yet, null means the last config was null, and any other map holds the
 * units built from the last config that listed at least one. applyConfig moves between these
 * states and resets replaced units, and waitUntilInitialized polls until the first state ends.
 * tryLoadUnit and launchShow read the current map when they run, so they act on whatever config
 * was applied last.
 */
package com.google.android.ad.interstitial

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.ad.AdNetwork
import com.google.android.ad.caiao.RemoteConfig
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object InterstitialManager : AdNetwork() {

    /**
     * Passed to each InterstitialUnit when applyConfig builds it, so a change here reaches only
     * units built afterwards.
     */
    internal var listener: AdEventListener? = null
    var units: Map<String, InterstitialUnit>? = emptyMap()
        private set

    fun launchLoadUnit(
        activity: ComponentActivity,
        key: String = "0",
        anyway: Boolean = false,
        lifecycleScope: CoroutineScope = activity.lifecycleScope,
    ): Job {
        // The job is tied to the given scope, so with the default scope it is cancelled when the
        // activity's lifecycle ends.
        return lifecycleScope.launch {
            tryLoadUnit(activity, key, anyway)
        }
    }

    fun <A : ComponentActivity> launchShow(
        activity: A,
        key: String = "0",
        adTag: String? = null,
        lifecycleScope: CoroutineScope = activity.lifecycleScope,
        callback: (suspend CoroutineScope.(A) -> Unit)? = null,
    ): Job {
        return lifecycleScope.launch {
            // With no applied config, a null map or an unknown key, nothing is shown, but the
            // callback below still runs.
            units?.get(key)?.showInterstitial(activity, adTag)
            // Skips the callback if the scope was cancelled while the ad was showing, for example
            // when the activity was destroyed.
            if (isActive) {
                callback?.invoke(this, activity)
            }
        }
    }

    /**
     * Loads unit "0" when its count or time condition holds.
     */
    fun loadDefaultUnit(activity: ComponentActivity): Job = launchLoadUnit(activity)

    /**
     * Shows unit "0" if one is ready, then runs the callback either way.
     */
    fun <A : ComponentActivity> launchShowDefault(activity: A, callback: (suspend CoroutineScope.(A) -> Unit)? = null): Job =
        launchShow(activity, callback = callback)

    internal fun applyConfig(config: RemoteConfig?, context: Context?) {
        if (config == null) {
            println("ADMGR hfia take it off")
            units?.values?.forEach {
                it.reset()
            }
            units = null
        } else {
            // A non-null config requires a context; a null one throws here before any unit is
            // built.
            val appContext = context!!
            val newUnits = HashMap<String, InterstitialUnit>()
            config.units.forEach {
                newUnits[it.key] = InterstitialUnit(listener, appContext, it.value)
            }
            // A config with no units leaves the current units in place and does not reset them.
            if (newUnits.isNotEmpty()) {
                units?.values?.forEach {
                    it.reset()
                }
                units = newUnits.toMap()
            }
            // The first config marks the manager initialized even when it lists no units.
            if (units === emptyMap<String, InterstitialUnit>()) units = newUnits
        }
    }

    suspend fun tryLoadUnit(activity: ComponentActivity, unitName: String, anyway: Boolean): Boolean {
        // Returns false when ads are off, no config has been applied yet, or unitName is unknown.
        val unit = (units ?: return false)[unitName] ?: return false
        // Running load in its own scope makes this call return only after any coroutines started
        // in that scope have finished.
        return coroutineScope {
            unit.load(activity, anyway)
        }
    }

    suspend fun waitUntilInitialized() {
        try {
            println("ADMGR IA WaitUntilInitialized...")
            // units keeps its initial empty map until the first config is applied
            while (coroutineContext.isActive && units === emptyMap<String, InterstitialUnit>()) {
                delay(100)
            }
            println("ADMGR IA is initialized")
        } catch (e: CancellationException) {
            println("ADMGR canceled waitUntilInitialized")
            throw e
        }
    }

}
