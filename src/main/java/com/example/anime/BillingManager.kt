/*
 * Gates items on purchase state. A billing data source is built for one product id and one tag,
 * connected in BillingScope.scope and bound to the process lifecycle, and its two purchase flows
 * are merged into a Boolean LiveData that isAccessible reads. Initializers run top to bottom, so
 * billing already exists when the init block first touches premiumState.
 */
package com.example.anime

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.StoredObject
import com.google.android.inapppurchase.BillingDataSource
import com.google.android.inapppurchase.BillingConnectCoroutine
import com.google.android.inapppurchase.BillingScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BillingManager(context: Context) {

    val removeAdsProductId = "com.animetv.sub.dub.removeadsall"
    val premiumTag = "premium"
    val subscriptionIds = arrayOf("monthly", "monthly6", "yearly")


    val database = LibraryDatabase(context)

    @Suppress("UNCHECKED_CAST")
    val billing: BillingDataSource = BillingDataSource(
            context.applicationContext as Application,
            BillingScope.scope,
            arrayOf(removeAdsProductId),
            arrayOf(premiumTag),
            null
    ).also {
        // The launched block is started in BillingScope.scope right after construction, before the
        // lifecycle observer is registered.
        BillingScope.scope.launch(block = BillingConnectCoroutine(it, null) as suspend CoroutineScope.() -> Unit)

        ProcessLifecycleOwner.get().lifecycle.addObserver(it)
    }

    val premiumState = lazy(PurchaseStateLiveDataFactory(this))

    init {
        // The empty forever-observer keeps the LiveData active, so its flow is collected and its
        // value stays current with no UI observing.
        premiumState.value.observeForever(FunctionObserver<Boolean> {

        })
    }

    fun isAccessible(item: StoredObject): Boolean {
        // A not-yet-emitted (null) state counts as not premium, and an item is open unless its
        // locked field is true; premium null with locked true gives false.
        return premiumState.value.value == true || item.json.get("locked")?.asBoolean != true
    }

}
