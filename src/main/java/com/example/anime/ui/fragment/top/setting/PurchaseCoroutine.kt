package com.example.anime.ui.fragment.top.setting

import androidx.fragment.app.FragmentActivity
import com.google.android.inapppurchase.BillingResponse
import com.google.android.inapppurchase.CompleteResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.startPurchase(
    fragment: SubsDialogFragment,
    activity: FragmentActivity,
    productId: String
) {
    val instance = kotlin.reflect.j0.v(fragment)
    val subscriptionId = kotlin.reflect.j0.x(fragment).subscriptionId
    val res =
        instance.purchase(
            subscriptionId,
            productId,
            arrayOf(kotlin.reflect.j0.x(fragment).subscriptionId),
            activity
        )
    // The result is dropped if the scope was cancelled while purchase() was suspended.
    if (isActive) {
        res.let { purchaseResult ->
            when (purchaseResult) {
                is BillingResponse -> {
                    // Only a BillingResponse shows an error sheet, while a CompleteResult is
                    // ignored here.
                    com.maxkeppeler.sheets.info.a.U0(com.maxkeppeler.sheets.info.a(), activity) {
                        U0 = "Something wrong"
                        N0(com.maxkeppeler.sheets.core.n.DIALOG)
                        // For example, "User canceled" becomes "User canceled.\nPlease try again".
                        a1 = purchaseResult.responseMessage + ".\nPlease try again"
                        T0(null)
                    }
                }
                is CompleteResult -> {}
            }
        }
    }
}
