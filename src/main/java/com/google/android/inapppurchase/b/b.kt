package com.google.android.inapppurchase.b

/**
 * The screens that listen for purchase results (com.dravinor); each adds itself while its view
 * exists.
 */
object b {
    private val listeners = ArrayList<c>()

    @JvmStatic
    fun b(): MutableList<c> = listeners
}
