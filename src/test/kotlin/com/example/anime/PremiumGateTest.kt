package com.example.anime

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.play.core.appupdate.ItemFields
import com.google.gson.JsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumGateTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * With null, the "locked" property is left out entirely, not set to false.
     */
    private fun item(locked: Boolean?) = ItemFields.newItem(JsonObject().apply { locked?.let { addProperty("locked", it) } }, null)

    /**
     * About 200 ms of looper rounds and sleeps, so that billing callbacks posted to the main
     * looper land.
     */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The test's own stand-in for Play reporting a bought product. */
    private fun buy(manager: BillingManager, productId: String) {
        // Already acknowledged, with an empty signature.
        val purchase = Purchase("""{"productId":"$productId","purchaseState":1,"acknowledged":true,"purchaseToken":"t-$productId"}""", "")
        // Calls the manager's purchase listener directly, as the billing client would after a
        // purchase.
        manager.billing.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            mutableListOf(purchase)
        )
        settle()
    }

    @Test
    fun unpaidOpensOnlyItemsThatAreNotLocked() {
        val manager = BillingManager(context)
        settle()
        // Only an explicit "locked": true closes an item to an unpaid user. A missing flag counts
        // as open.
        assertFalse(manager.isAccessible(item(true)))
        assertTrue(manager.isAccessible(item(false)))
        assertTrue(manager.isAccessible(item(null)))
    }

    @Test
    fun removeAdsProductOrPremiumSubscriptionOpensLockedItems() {
        // A fresh manager for each case, so that one case's purchase cannot open items for the
        // next.
        val inApp = BillingManager(context)
        buy(inApp, "com.animetv.sub.dub.removeadsall")
        assertTrue(inApp.isAccessible(item(true)))

        val subscribed = BillingManager(context)
        buy(subscribed, "premium")
        assertTrue(subscribed.isAccessible(item(true)))

        // Another product does not count as premium.
        val other = BillingManager(context)
        buy(other, "monthly")
        assertFalse(other.isAccessible(item(true)))
    }
}
