/*
 * After the consent form closes, reports 201 to ConsentManager when ads can be requested and 401
 * otherwise, whatever the error.
 */
package com.google.android.ad.common

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormDismissListener(
    private val owner: ConsentManager
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(error: FormError?) {
        if (ConsentManager.consentInformation.canRequestAds()) {
            ConsentManager.updateStatus(201)
        } else {
            ConsentManager.updateStatus(401)
        }
    }
}
