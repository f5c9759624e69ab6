/*
 * Reports consent failures to ConsentManager.updateStatus: a form load failure always sends 401,
 * while a consent info update failure sends 201 if ads can still be requested and 400 otherwise.
 */
package com.google.android.ad.common

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentFailureListener(
    private val owner: ConsentManager
) : ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {

    override fun onConsentFormLoadFailure(error: FormError?) {
        ConsentManager.updateStatus(401)
    }

    override fun onConsentInfoUpdateFailure(error: FormError?) {
        val result = if (ConsentManager.consentInformation.canRequestAds()) 201 else 400
        ConsentManager.updateStatus(result)
    }
}
