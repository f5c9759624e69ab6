/*
 * Waits for readyJob, if one is set, then decides from ConsentManager's status and the remote
 * config whether an ad may be shown, or asks for consent for app-open ads. Both methods need
 * config assigned first.
 */
package com.google.android.ad

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.ad.caiao.AdSource
import com.google.android.ad.common.ConsentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

object AdDispatchers {
    val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    var configJob: Job? = null
    var readyJob: Job? = null
    var applyJob: Job? = null
    /**
     * Must be assigned before isAdAllowed or prepareAppOpen runs, since both read it and an
     * unassigned lateinit throws.
     */
    lateinit var config : AdSource

    suspend fun isAdAllowed(
        activity: FragmentActivity,
        action: () -> Boolean,
    ): Boolean {
        readyJob?.join()
        // A consent prompt is considered only when config requests user consent or the status is
        // 200 or 0; any other status returns true without prompting.
        if (config.originConfig?.userConsent == true || ConsentManager.statusFlow.value == 200 || ConsentManager.statusFlow.value == 0) {
            if (ConsentManager.statusFlow.value == 201) return true
            // action works as a veto: false ends with false before any consent request is made.
            if (!action()) {
                return false
            }
            ConsentManager.requestConsent(activity, config.originConfig?.appIdForUC, true)
            ConsentManager.awaitStatus(201)
            return ConsentManager.statusFlow.value == 201
        }
        return true
    }

    suspend fun prepareAppOpen(activity: Activity) {
        readyJob?.join()
        ConsentManager.requestConsent(activity, config.originConfig?.appIdForUC, false)
        ConsentManager.awaitStatus(200)
    }
}
