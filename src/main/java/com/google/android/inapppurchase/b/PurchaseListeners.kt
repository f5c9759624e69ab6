package com.google.android.inapppurchase.b

/**
 * The screens that listen for purchase results (com.dravinor); each adds itself while its view
 * exists.
 */
object PurchaseListeners {
    /**
     * A plain list with no locking. get hands out the list itself, so a change by one caller is
     * seen by every reader.
     */
    private val listeners = ArrayList<PurchaseListener>()

    @JvmStatic
    fun get(): MutableList<PurchaseListener> = listeners
}
