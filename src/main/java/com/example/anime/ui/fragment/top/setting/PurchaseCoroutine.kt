/*
 * Runs a purchase of productId through the app's billing instance, using premiumTag both as the
 * subscription id and as the only entry of the tag array. When the purchase call returns, a
 * BillingResponse shows a dialog with its message and a retry hint, while a CompleteResult shows
 * nothing.
 */
package com.example.anime.ui.fragment.top.setting

import androidx.fragment.app.FragmentActivity
import com.example.anime.common.appComponent
import com.google.android.inapppurchase.BillingResponse
import com.google.android.inapppurchase.CompleteResult
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.startPurchase(
    fragment: SubsDialogFragment,
    activity: FragmentActivity,
    productId: String
) {
    val instance = fragment.requireContext().appComponent.billing
    val subscriptionId = fragment.requireContext().appComponent.premiumTag
    val res =
        instance.purchase(
            subscriptionId,
            productId,
            arrayOf(fragment.requireContext().appComponent.premiumTag),
            activity
        )
    // If the scope was cancelled while the purchase was pending, no dialog is shown.
    if (isActive) {
        res.let { purchaseResult ->
            when (purchaseResult) {
                is BillingResponse -> {
                    InfoSheet().show(activity) {
                        title("Something wrong")
                        style(SheetStyle.DIALOG)
                        content(purchaseResult.responseMessage + ".\nPlease try again")
                        onPositive { }
                    }
                }
                is CompleteResult -> {}
            }
        }
    }
}
