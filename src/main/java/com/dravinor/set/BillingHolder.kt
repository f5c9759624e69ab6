package com.dravinor.set

import android.content.Context
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo

/**
 * The app's billing: anjlab's processor and whether the ad-free product is owned. Purchases and
 * billing errors go to the screens registered in inapppurchase.b.PurchaseListeners.
 */
class BillingHolder(context: Context) : BillingProcessor.IBillingHandler {
    val billingProcessor = BillingProcessor(context, null, this)
    private var initialized = false
    /**
     * Callbacks that asked before billing started; answered and cleared in onBillingInitialized.
     */
    private val waiting = ArrayList<(Boolean) -> Unit>()

    init {
        billingProcessor.initialize()
    }

    /**
     * Hands whether the ad-free product is owned to callback once billing has started.
     */
    fun a(callback: (Boolean) -> Unit) {
        if (initialized) callback(billingProcessor.isPurchased(PRODUCT)) else waiting.add(callback)
    }

    override fun onBillingInitialized() {
        initialized = true
        // Copied and cleared first, so the list being walked never changes while the callbacks
        // run.
        val callbacks = waiting.toList()
        waiting.clear()
        callbacks.forEach { it(billingProcessor.isPurchased(PRODUCT)) }
    }

    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        // Copied first, so a listener may unregister itself while being told.
        com.google.android.inapppurchase.b.PurchaseListeners.get().toList().forEach { it.onSuccess() }
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        // A missing error or a non-Exception Throwable becomes an Exception that carries the code.
        val exception = error as? Exception ?: Exception("Billing error $errorCode")
        com.google.android.inapppurchase.b.PurchaseListeners.get().toList().forEach { it.onError(exception) }
    }

    override fun onPurchaseHistoryRestored() {
    }

    companion object {
        const val PRODUCT = "com.animetv.sub.dub.removeadsall"
    }
}
