package com.google.android.inapppurchase

import com.android.billingclient.api.ProductDetails

/**
 * A subscription base plan (a) and its best offer (b, the base plan itself when it has none).
 */
class c(
    @JvmField val a: ProductDetails.SubscriptionOfferDetails?,
    @JvmField val b: ProductDetails.SubscriptionOfferDetails?,
)
