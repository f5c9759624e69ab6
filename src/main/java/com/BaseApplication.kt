package com

import com.dravinor.ApiConfig
import com.dravinor.set.BillingHolder
import com.google.android.api3.rconfig.RemoteConfigWorker

/**
 * The application base of the older front end (com.dravinor): the program's start-up
 * (MainApplication) plus the billing and the remote config its screens reach through app().
 */
open class BaseApplication : MainApplication() {
    /**
     * Null until onCreate has started billing.
     */
    var billingProcessor: BillingHolder? = null
        private set

    /**
     * The Lazy itself is stored; reading value builds the worker once on first use.
     */
    val remoteConfig = lazy { RemoteConfigWorker(ApiConfig) }

    override fun onCreate() {
        super.onCreate()
        // Set after super.onCreate, so code run inside it sees null.
        billingProcessor = BillingHolder(this)
    }
}
