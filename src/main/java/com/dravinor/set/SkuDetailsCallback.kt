package com.dravinor.set

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails

/**
 * Puts the ad-free product's price on the buy button; without a listing the button keeps its text.
 */
class SkuDetailsCallback(private val fragment: SetFragment) : BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetailsResponse(products: List<SkuDetails>?) {
        // Only the first listing is used; a null or empty list leaves the button as it is.
        val product = products?.firstOrNull() ?: return
        // The view is gone once the fragment is destroyed, and a late answer is dropped.
        val view = fragment.view ?: return
        view.findViewById<android.widget.TextView>(com.animetv.sub.dub.R.id.buy)?.text = "Remove ads (${product.priceText})"
    }

    override fun onSkuDetailsError(error: String?) {
    }
}
