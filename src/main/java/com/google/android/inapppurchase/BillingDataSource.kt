package com.google.android.inapppurchase

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The products of the app on Google Play: which are owned, their offers, and the purchase flow.
 * Nothing counts as owned until Play reports a purchased product.
 */
class BillingDataSource(
    application: Application,
    private val defaultScope: CoroutineScope,
    private val knownInappProducts: Array<String>,
    private val knownSubscriptionProducts: Array<String>,
    private val autoConsumeProducts: Array<String>?,
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * The source is its own purchases listener, so the result of every purchase flow arrives in
     * onPurchasesUpdated.
     */
    val client: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * One flow per known product, created once. Updates for products outside the two arrays have
     * no flow and are dropped.
     */
    private val owned = (knownInappProducts + knownSubscriptionProducts).associateWith { MutableStateFlow(false) }
    /**
     * Each entry stays null until a successful details query. purchase refuses a product whose
     * entry is still null.
     */
    private val details = (knownInappProducts + knownSubscriptionProducts).associateWith { MutableStateFlow<ProductDetails?>(null) }

    /**
     * True while a purchase flow is open.
     */
    val purchaseFlowOpen = MutableStateFlow(false)

    /**
     * The deferred of the flow now open. onPurchasesUpdated completes it and clears it.
     */
    private var pendingPurchase: CompletableDeferred<Any>? = null

    /**
     * Whether the product is owned; false for unknown products.
     */
    fun m(productId: String): Flow<Boolean> = owned[productId] ?: MutableStateFlow(false)

    /**
     * The base plan of a subscription with its best offer (the one with a trial, if any); null
     * for a product that is not a known subscription.
     */
    fun subscriptionOffer(productId: String, basePlanId: String): Flow<SubscriptionOffer>? {
        // details has an entry for every known product, so getValue below cannot fail once this
        // check passes.
        if (productId !in knownSubscriptionProducts) return null
        // filterNotNull means nothing is emitted until Play's details have arrived.
        return details.getValue(productId).filterNotNull().map { product ->
            val offers = product.subscriptionOfferDetails.orEmpty().filter { it.basePlanId == basePlanId }
            // An offer without an offerId is the base plan itself.
            val basePlan = offers.firstOrNull { it.offerId == null }
            // Takes the first offer that has an id, else the base plan. Example: a base plan plus
            // one trial offer gives (base plan, trial).
            SubscriptionOffer(basePlan, offers.firstOrNull { it.offerId != null } ?: basePlan)
        }
    }

    /**
     * Opens Play's purchase flow for the base plan (or the in-app product) and waits for its end:
     * CompleteResult when bought, else BillingResponse with Play's reason.
     */
    suspend fun purchase(productId: String, basePlanId: String, upgradeFrom: Array<String>, activity: Activity): Any {
        // Before the details query succeeds, every product counts as unavailable.
        val product = details[productId]?.value
            ?: return BillingResponse(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "Product not available")
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
        // In-app products have no subscription offers, so they get no offer token. A basePlanId
        // that matches nothing also leaves the token unset.
        product.subscriptionOfferDetails?.firstOrNull { it.basePlanId == basePlanId }?.let {
            productParams.setOfferToken(it.offerToken)
        }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build()))
        // If any owned purchase holds a product in upgradeFrom, its token is passed so Play
        // replaces that subscription. The first match is used.
        ownedPurchases.firstOrNull { purchase -> purchase.products.any { it in upgradeFrom } }?.let {
            params.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(it.purchaseToken).build()
            )
        }
        val result = CompletableDeferred<Any>()
        // Stored before the launch so that onPurchasesUpdated can complete it. It is cleared again
        // if the flow does not start.
        pendingPurchase = result
        val started = client.launchBillingFlow(activity, params.build())
        if (started.responseCode != BillingClient.BillingResponseCode.OK) {
            pendingPurchase = null
            return BillingResponse(started.responseCode, started.debugMessage)
        }
        // Set only once the flow has really opened. onPurchasesUpdated sets it back to false.
        purchaseFlowOpen.value = true
        // Suspends until onPurchasesUpdated completes the deferred with a CompleteResult or a
        // BillingResponse.
        return result.await()
    }

    /**
     * Each query swaps in the purchases of its own product type and keeps the others. purchase
     * reads this list to find the subscription being replaced.
     */
    private var ownedPurchases: List<Purchase> = emptyList()

    override fun onBillingSetupFinished(result: BillingResult) {
        // After a failed setup nothing is queried, so products stay unowned and without details.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        defaultScope.launch { refresh() }
    }

    override fun onBillingServiceDisconnected() {
    }

    override fun onResume(owner: LifecycleOwner) {
        // Refreshes on each resume so that changes made elsewhere show up. Skipped while the
        // client is not connected.
        if (client.isReady) defaultScope.launch { refresh() }
    }

    private fun refresh() {
        // Both queries are asynchronous, so refresh returns before any result arrives.
        query(BillingClient.ProductType.INAPP, knownInappProducts)
        query(BillingClient.ProductType.SUBS, knownSubscriptionProducts)
    }

    private fun query(type: String, products: Array<String>) {
        // An empty product list is never sent to Play.
        if (products.isEmpty()) return
        val productList = products.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build()) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Details for product ids not in the known arrays are ignored.
                list.forEach { details[it.productId]?.value = it }
            }
        }
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Every known product of this type is reset from the answer, so one missing from
                // the answer turns false. A failed query keeps the old values.
                products.forEach { product -> owned[product]?.value = list.any { isOwned(it, product) } }
                ownedPurchases = ownedPurchases.filter { p -> p.products.none { it in products } } + list
            }
        }
    }

    private fun isOwned(purchase: Purchase, product: String) =
        product in purchase.products && purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Any result, success or not, ends the open flow.
        purchaseFlowOpen.value = false
        val waiting = pendingPurchase
        pendingPurchase = null
        // A failed or cancelled flow reports Play's code. An OK result with a null list is
        // reported the same way.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            waiting?.complete(BillingResponse(result.responseCode, result.debugMessage))
            return
        }
        // This loop only grants ownership. Nothing is turned false here.
        for (purchase in purchases) {
            purchase.products.forEach { product ->
                if (isOwned(purchase, product)) owned[product]?.value = true
            }
        }
        // Appended without removing duplicates. The next query of the same type replaces them.
        ownedPurchases = ownedPurchases + purchases
        // waiting is null when no purchase() call is waiting. Only ownership changes then.
        waiting?.complete(CompleteResult(purchases))
    }
}
