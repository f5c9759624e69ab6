package com.google.android.inapppurchase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Connects the data source to Play; the answer arrives in its onBillingSetupFinished.
 */
class BillingConnectCoroutine(
    private val source: BillingDataSource,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns at once. Play answers later through the source's BillingClientStateListener
        // callbacks.
        source.client.startConnection(source)
    }
}
