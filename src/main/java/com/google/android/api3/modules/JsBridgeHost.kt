package com.google.android.api3.modules

import com.google.android.api3.ApiRequest

/**
 * The app side of the script bridge: dialogs and toasts a script asks for, and the date the app
 * started (taken once at start-up).
 */
class JsBridgeHost {

    /**
     * A zero date means none recorded yet, so only the first call sets it and later calls keep
     * that value.
     */
    fun recordStartDate() {
        if (startDate == 0L) startDate = System.currentTimeMillis()
    }

    companion object {
        @JvmStatic
        var startDate: Long = 0L
            /**
             * Only recordStartDate writes it; everything else only reads it.
             */
            private set

        @JvmStatic
        fun showDialog(title: String?, message: String?, positiveText: String?, positiveUrl: String?, negativeText: String?, negativeUrl: String?, cancelable: Boolean?) =
            ApiRequest.showDialog(title, message, positiveText, positiveUrl, negativeText, negativeUrl, cancelable)

        @JvmStatic
        fun showToast(text: String?, long: Boolean) = ApiRequest.showToast(text, long)
    }
}
