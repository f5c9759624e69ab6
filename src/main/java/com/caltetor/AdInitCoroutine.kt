/*
 * Suspends while AdDispatchers prepares an app-open ad for the given navigation activity.
 */
package com.caltetor

import com.google.android.ad.AdDispatchers

class AdInitCoroutine(private val host: BaseNavActivity<*>) {
    suspend fun run() {
        AdDispatchers.prepareAppOpen(host)
    }
}
