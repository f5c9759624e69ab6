package com.unity3d.mediation.reporting

import com.unity3d.mediation.logger.MediationLogger
import com.unity3d.mediation.tracking.TrackingCallback
import okhttp3.Response

/**
 * Callback for ANR diagnostic uploads; it only logs the outcome and owns closing the response.
 */
class AnrReportCallback : TrackingCallback {

    /**
     * On error callback.
     *
     * @param exception - HTTP Client exception.
     */
    override fun onError(exception: Exception) {
        // Failures are only logged at debug level; nothing is retried.
        MediationLogger.debug("Exception while sending ANR event: " + exception.message)
    }

    /**
     * On success callback.
     *
     * @param response - An HTTP response from the backend.
     */
    override fun onSuccess(response: Response) {
        MediationLogger.debug("Unity Mediation ANR event sent.")
        // Closing the response releases its body and connection, which nothing else does on this
        // success path.
        response.close()
    }
}
