package com.google.android.inapppurchase

import com.android.billingclient.api.ProductDetails

/**
 * Reads Play's billing periods (ISO 8601, such as "P1M" or "P3D").
 */
object BillingPeriod {

    /**
     * The number of units: 6 for "P6M".
     */
    @JvmStatic
    fun count(period: String): Int = period.filter { it.isDigit() }.toIntOrNull() ?: 1

    /**
     * The unit: "day", "week", "month" or "year".
     */
    @JvmStatic
    fun unit(period: String): String = when (period.lastOrNull()) {
        'D' -> "day"
        'W' -> "week"
        'M' -> "month"
        else -> "year"
    }

    /**
     * The price of a phase with its length, such as "$4.99 / 6 months" or "Free / 3 days".
     */
    @JvmStatic
    fun priceText(phase: ProductDetails.PricingPhase): String {
        // A period with no digits counts as 1.
        val n = count(phase.billingPeriod)
        val unit = unit(phase.billingPeriod)
        // A count of 1 is dropped: "P1M" gives "/ month" and "P2W" gives "/ 2 weeks".
        return phase.formattedPrice + " / " + if (n == 1) unit else "$n ${unit}s"
    }
}
