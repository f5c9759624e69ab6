package com.google.android.ad.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.ad.caiao.PlacementConfig
import com.google.android.ad.interstitial.adapter.AdManagerInterstitialAdapter
import com.google.android.ad.interstitial.adapter.AdNetworkAdapter
import com.google.android.ad.interstitial.adapter.FacebookInterstitialAdapter
import com.google.android.ad.interstitial.adapter.InHouseInterstitialAdapter
import com.google.android.ad.interstitial.adapter.IronSourceAdapter
import com.google.android.ad.interstitial.adapter.MaxInterstitialAdapter
import com.google.android.ad.interstitial.adapter.UnityInterstitialAdapter
import com.google.android.thecore.AppEnvironment
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

/**
 * Builds one adapter per configured network, in config order, and shows through the first ready
 * one.
 */
class InterstitialUnit(
    val listener: AdEventListener?,
    context: Context,
    val unitConfig: PlacementConfig
) {
    /**
     * 0 lets the first show through at once.
     */
    private var nextAllowedTime: Long = 0
    var lastDismissTime: Long = 0
    var waitJob: Deferred<Boolean>? = null
    /**
     * Starts high so the count check in ShowCheckCoroutine passes on the first call before any
     * dismissal.
     */
    var showCount = 10000

    val adapters: MutableList<AdNetworkAdapter> = ArrayList()

    init {
        AppEnvironment.isDebug()
        val adapterClasses = HashMap<String, Class<*>>()
        adapterClasses["am"] = AdManagerInterstitialAdapter::class.java
        adapterClasses["fb"] = FacebookInterstitialAdapter::class.java
        adapterClasses["wv"] = InHouseInterstitialAdapter::class.java
        adapterClasses["un"] = UnityInterstitialAdapter::class.java
        adapterClasses["is"] = IronSourceAdapter::class.java
        adapterClasses["al"] = MaxInterstitialAdapter::class.java
        for (item in unitConfig.networks) {
            // Unknown type keys are skipped silently and produce no adapter.
            val adapterClass = adapterClasses[item.type]
            // The check guards the cast below; a class outside AdNetworkAdapter is skipped like an
            // unknown key.
            if (adapterClass == null || !AdNetworkAdapter::class.java.isAssignableFrom(adapterClass)) {
                continue
            }
            // Needs a public no-argument constructor. A missing one throws out of init.
            val adapter = adapterClass.getConstructor().newInstance() as AdNetworkAdapter
            // init runs before the adapter is listed, so a throwing init leaves it out and aborts
            // building the unit.
            adapter.init(context, item)
            adapters.add(adapter)
        }
    }

    /**
     * Cancels any shared wait and destroys every adapter. Adapters are not rebuilt afterwards.
     */
    fun reset() {
        // Cancelling wakes any coroutine awaiting waitJob with a CancellationException.
        waitJob?.cancel()
        waitJob = null
        for (adapter in adapters) {
            adapter.destroy()
        }
        // With the list empty, showInterstitial finds no ready adapter and always returns false.
        adapters.clear()
    }

    /**
     * Loads through the waterfall when the count or time condition holds, or when anyway is set.
     */
    suspend fun load(activity: Activity, anyway: Boolean): Boolean = coroutineScope {
        // coroutineScope returns only after the check and all of its child coroutines have
        // finished.
        ShowCheckCoroutine(this@InterstitialUnit, anyway, activity)(this)
    }

    suspend fun showInterstitial(activity: Activity, tag: String?): Boolean {
        // nextAllowedTime is in milliseconds, unlike lastDismissTime, which is in seconds.
        if (nextAllowedTime > System.currentTimeMillis())
            return false
        // Earlier networks in the config take priority. If none is ready, nothing is logged.
        val adapter = adapters.firstOrNull {
            it.isReady()
        } ?: return false
        listener?.logEvent("ADMGR_" + tag + "_CAN_SHOW_" + adapter.getAdTag())
        val shown = adapter.showAdAndWait(activity)
        if (shown) {
            listener?.logEvent("ADMGR_" + tag + "_DISMISS_" + adapter.getAdTag())
            // A distance of 60 blocks the next show for 60000 ms after this dismissal.
            nextAllowedTime = System.currentTimeMillis() + unitConfig.showingCondition.distance * 1000
            // Whole seconds: 4500 ms gives 4.
            lastDismissTime = System.currentTimeMillis() / 1000
            // Back to 0, so the count condition starts over after each shown ad.
            showCount = 0
        } else {
            listener?.logEvent("ADMGR_" + tag + "_SHOW_FAILED_" + adapter.getAdTag())
        }
        return shown
    }
}
