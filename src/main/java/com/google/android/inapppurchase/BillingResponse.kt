package com.google.android.inapppurchase

/**
 * A purchase that did not go through, with Play's response code and message.
 */
class BillingResponse(val responseCode: Int, val responseMessage: String)
