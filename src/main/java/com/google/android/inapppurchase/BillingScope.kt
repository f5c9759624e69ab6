package com.google.android.inapppurchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope that billing work runs in for the life of the app.
 */
object BillingScope {
    /**
     * SupervisorJob keeps one failed billing task from cancelling the others.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
