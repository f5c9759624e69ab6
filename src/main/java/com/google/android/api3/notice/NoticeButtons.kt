package com.google.android.api3.notice

import android.app.Activity
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.LinkOpener

/**
 * Positive button of the notice dialog: opens the action's positive link.
 */
class NoticePositiveClick(private val action: NoticeResponse.Action, private val activity: Activity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // A null or blank link opens nothing, so the button then only closes the dialog.
        action.positiveUrl?.takeIf { it.isNotBlank() }?.let { LinkOpener.openUrl(activity, Uri.parse(it)) }
    }
}

/**
 * Negative button of the notice dialog: opens the action's negative link.
 */
class NoticeNegativeClick(private val action: NoticeResponse.Action, private val activity: Activity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // Same rule as the positive button: a null or blank link opens nothing.
        action.negativeUrl?.takeIf { it.isNotBlank() }?.let { LinkOpener.openUrl(activity, Uri.parse(it)) }
    }
}
