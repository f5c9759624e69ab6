package com.google.android.inapppurchase.b

/**
 * A screen that hears how a purchase of the older front end (com.dravinor) ended.
 */
interface PurchaseListener {
    fun onSuccess()
    fun onError(exception: Exception)
}
