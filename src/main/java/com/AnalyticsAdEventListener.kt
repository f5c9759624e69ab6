/*
 * Forwards each ad event name from AdEventListener to Firebase Analytics as an event with no
 * parameters.
 */
package com

import android.content.Context
import com.google.android.ad.interstitial.AdEventListener
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsAdEventListener(context: Context) : AdEventListener(context) {
    private val analytics = FirebaseAnalytics.getInstance(context)
    public override fun logEvent(event: String) {
        analytics.logEvent(event, null)
    }
}
