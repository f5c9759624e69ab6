package com.google.android.api3.dialog

import android.app.Activity
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.google.android.thecore.LinkOpener
import java.lang.ref.WeakReference

/**
 * Knows the activity in front (set by the base activities in onResume) so server-driven dialogs
 * have a window.
 */
object DialogManager {
    @JvmStatic
    var activityRef: WeakReference<Activity>? = null

    fun show(title: String?, message: String?, positiveText: String?, positiveUrl: String?, negativeText: String?, negativeUrl: String?, cancelable: Boolean) {
        // Weak, so a closed activity can be collected; with no activity the dialog is dropped.
        val activity = activityRef?.get() ?: return
        // A finishing activity's window can go before the dialog shows.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity).apply {
            setTitle(title)
            setMessage(message)
            setCancelable(cancelable)
            // With a null or blank URL the button only closes the dialog.
            setPositiveButton(positiveText ?: activity.getString(android.R.string.ok)) { _, _ -> open(activity, positiveUrl) }
            if (negativeText != null) setNegativeButton(negativeText) { _, _ -> open(activity, negativeUrl) }
        }.show()
    }

    private fun open(activity: Activity, url: String?) {
        if (!url.isNullOrBlank()) LinkOpener.openUrl(activity, Uri.parse(url))
    }
}
