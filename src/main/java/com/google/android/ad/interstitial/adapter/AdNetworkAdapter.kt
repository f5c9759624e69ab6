/*
 * Base class for one ad network's interstitial adapter. init must run first because it sets the
 * lateinit config, which tryLoad and getAdTag read. tryLoad runs the installer and package checks
 * and calls the subclass's loadAd only if both pass.
 */
package com.google.android.ad.interstitial.adapter

import android.app.Activity
import android.content.Context
import com.google.android.ad.caiao.NetworkConfig
import com.google.android.thecore.AppEnvironment

abstract class AdNetworkAdapter {
    lateinit var config: NetworkConfig
    open fun onPause(context: Activity) {}
    open fun onResume(context: Activity) {}
    open fun init(context: Context, config: NetworkConfig) {
        this.config = config
    }

    abstract fun destroy()
    abstract fun isReady(): Boolean
    abstract fun isLoading(): Boolean
    abstract suspend fun showAdAndWait(activity: Activity): Boolean
    abstract suspend fun loadAd(activity: Activity): Boolean
    suspend fun tryLoad(activity: Activity): Boolean {
        System.out.println("AdMgr: " + getAdTag() + ": " + AppEnvironment.appInfo().installer())
        // An empty list or one holding "*" accepts any installer; for example, ["x"] with
        // installer "y" returns false.
        if (config.accepted_installers.isNotEmpty()
            && !config.accepted_installers.contains("*")
            && !config.accepted_installers.contains(AppEnvironment.appInfo().installer())
        ) {
            return false
        }
        val acceptedPk = config.accepted_pk
        // A null accepted_pk skips the package check.
        if (acceptedPk != null && AppEnvironment.appInfo().pk() != acceptedPk) {
            return false
        }
        return loadAd(activity)
    }

    fun getAdTag(): String {
        return config.tag ?: config.type
    }
}
