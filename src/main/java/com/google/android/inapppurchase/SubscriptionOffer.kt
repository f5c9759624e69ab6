package com.google.android.inapppurchase

import com.android.billingclient.api.ProductDetails

/**
 * A subscription base plan and its best offer (the base plan itself when it has none).
 */
class SubscriptionOffer(
    @JvmField val basePlan: ProductDetails.SubscriptionOfferDetails?,
    @JvmField val bestOffer: ProductDetails.SubscriptionOfferDetails?,
)
