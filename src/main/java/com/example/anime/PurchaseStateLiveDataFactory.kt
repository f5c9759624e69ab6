/*
 * Builds the premium-state LiveData: the remove-ads product and premium tag flows are ORed,
 * repeats are dropped, and the result is exposed as LiveData.
 */
package com.example.anime

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.EmptyCoroutineContext

class PurchaseStateLiveDataFactory(private val manager: BillingManager) : () -> LiveData<Boolean> {

    override fun invoke(): LiveData<Boolean> {
        val removeAdsFlow: Flow<Boolean> = manager.billing.m(manager.removeAdsProductId)
        val premiumFlow: Flow<Boolean> = manager.billing.m(manager.premiumTag)

        // combine waits for one value from each flow; (false, true) gives true, and a following
        // true is dropped.
        val flow = removeAdsFlow.combine(premiumFlow, OrCombiner()).distinctUntilChanged()

        // Collection continues for 5000 ms after the last observer leaves.
        return flow.asLiveData(EmptyCoroutineContext, 5000L)
    }

}
