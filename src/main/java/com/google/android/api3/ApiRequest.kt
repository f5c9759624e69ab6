package com.google.android.api3

import android.widget.Toast
import com.google.android.api3.dialog.DialogManager
import com.google.android.thecore.AppContextHolder

/**
 * One request as it goes to the server (its tag and JSON body). The server's answer may ask the app
 * to show a dialog or a toast; ApiDispatchTask and ApiModeTask run those on the main thread.
 */
class ApiRequest(val tag: String, val body: String) {

    companion object {
        /**
         * A dialog on the current activity; a button with a link opens it.
         */
        @JvmStatic
        fun showDialog(title: String?, message: String?, positiveText: String?, positiveUrl: String?, negativeText: String?, negativeUrl: String?, cancelable: Boolean?) {
            // A null cancelable counts as true, so the dialog can be dismissed unless the server
            // sends false.
            DialogManager.show(title, message, positiveText, positiveUrl, negativeText, negativeUrl, cancelable ?: true)
        }

        @JvmStatic
        fun showToast(text: String?, long: Boolean) {
            // Uses the application context, so the toast needs no activity in front.
            Toast.makeText(AppContextHolder.context, text, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        }
    }
}
