package com.google.android.inapppurchase

import com.android.billingclient.api.Purchase

/**
 * A purchase flow that ended with these purchases.
 */
class CompleteResult(val purchases: List<Purchase>)
