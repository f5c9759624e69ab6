/*
 * Drives the User Messaging Platform consent flow and publishes its progress as an integer in
 * statusFlow. requestConsent reads the status, then either runs ConsentFormLauncher at once or
 * requests a consent info update with that launcher and ConsentFailureListener as callbacks. After
 * that it sets 0, or 201 once ads can be requested. updateStatus serializes writes on statusFlow,
 * and awaitStatus polls until a given level is reached.
 */
package com.google.android.ad.common

import android.app.Activity
import com.google.android.thecore.AppEnvironment
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Singleton quản lý toàn bộ trạng thái đồng ý quyền riêng tư (User Messaging Platform).
 */
object ConsentManager {
    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(AppEnvironment.getContext())

    /**
     * Trạng thái hiện tại của consent, chống việc override giá trị cũ nếu gọi async
     */
    fun updateStatus(newStatus: Int) {
        synchronized(statusFlow) {
            println("Admgr new=$newStatus old=${statusFlow.value}")

            // -1 always applies as a reset. Any other value applies only if it is not lower than
            // the current one, so with the current value at 201 a late 0 is ignored.
            if (newStatus == -1 || newStatus >= statusFlow.value) {
                statusFlow.value = newStatus
            }
        }
    }

    val statusFlow = MutableStateFlow(-1)

    suspend fun requestConsent(activity: Activity, adMobAppId: String?, showForm: Boolean) {
        delay(10);

        // The read takes the same lock as updateStatus.
        val status = synchronized(statusFlow) {
            statusFlow.value
        }

        // 201 means consent is settled, so nothing is redone. A status of 0 with no form wanted
        // also returns.
        if (status == 201) return
        if (status == 0 && !showForm) return

        // While the status stays 0 and a form is wanted, this waits a second and re-enters,
        // checking again until the status moves.
        if (status == 0 && showForm) {
            delay(1000)
            requestConsent(activity, adMobAppId, showForm)
            return
        }

        val formLauncher = ConsentFormLauncher(showForm, activity, this)

        // At 200 the info update is skipped and the launcher runs directly.
        if (statusFlow.value == 200) {
            formLauncher.invoke()
        } else {
            val paramsBuilder = ConsentRequestParameters.Builder()

            // Debuggable builds clear stored consent and use fixed debug settings and app id
            // instead of adMobAppId.
            if (AppEnvironment.isDebuggable()) {
                consentInformation.reset()

                paramsBuilder
                    .setConsentDebugSettings(
                        ConsentDebugSettings.Builder(activity)
                            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                            .addTestDeviceHashedId("1059B092D09BB7B9B2E6DE33A587CA80")
                            .addTestDeviceHashedId("C3287E0AB9C1D10DEBD181FCC91743EE")
                            .build()
                    )
                    .setAdMobAppId("ca-app-pub-3940256099942544~3347511713")
            } else {
                paramsBuilder.setAdMobAppId(adMobAppId)
            }

            val params = paramsBuilder.setTagForUnderAgeOfConsent(false)
                .build()

            // Resets to -1 before the request so that the callbacks' values are not blocked by an
            // older, higher one.
            updateStatus(-1)
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                formLauncher,
                ConsentFailureListener(this)
            )
        }

        // If a callback has already raised the status, this 0 is dropped by updateStatus.
        updateStatus(0)

        // Kiểm tra xem thiết bị đã sẵn sàng nhận ad sau khi update trạng thái consent hay chưa
        if (consentInformation.canRequestAds()) {
            // 201 lets awaitStatus(201) callers continue and makes later requestConsent calls
            // return early.
            updateStatus(201)
        }
    }

    suspend fun awaitStatus(status: Int) {
        // Polls every 100 ms. It never returns if the status never reaches the target.
        while (statusFlow.value < status) {
            delay(100)
        }
    }
}
