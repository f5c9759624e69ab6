/*
 * A callable that settles consent status: 201 at once if ads can already be requested; otherwise,
 * with showIfRequired, it loads and shows the form and lets ConsentFormDismissListener report.
 * Without showIfRequired it only loads the form, reporting 200 on success or 401 through
 * ConsentFailureListener.
 */
package com.google.android.ad.common

import android.app.Activity
import com.google.android.ump.UserMessagingPlatform

class ConsentFormLauncher(
    private val showIfRequired: Boolean,
    private val activity: Activity,
    private val owner: ConsentManager
) : () -> Unit {
    override fun invoke() {
        if (ConsentManager.consentInformation.canRequestAds()) ConsentManager.updateStatus(201)
        else if (showIfRequired) UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentFormDismissListener(owner)
        )
        else UserMessagingPlatform.loadConsentForm(
            activity,
            UserMessagingPlatform.OnConsentFormLoadSuccessListener { ConsentManager.updateStatus(200) },
            ConsentFailureListener(owner)
        )
    }
}
