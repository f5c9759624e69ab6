package com.dravinor.set

import android.view.View
import com.dravinor.app

/**
 * The buy row (mode 0): starts the purchase of the product; how it ends reaches the screens
 * registered for purchase results.
 */
class PurchaseClickListener(private val fragment: SetFragment, private val productId: String, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // A detached fragment has no activity, and the click is dropped.
        val activity = fragment.activity ?: return
        // Nothing happens while the app has no billing holder.
        fragment.app().billingProcessor?.billingProcessor?.purchase(activity, productId)
    }
}
