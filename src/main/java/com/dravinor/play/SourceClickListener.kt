package com.dravinor.play

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.api3.notice.NoticeResponse
import com.google.android.thecore.LinkOpener

/**
 * Clicks on server-given content. mode 0: the player's mark (target the source answer, data the
 * activity) opens its link; mode 1: the settings notice (target the fragment, data the notice)
 * shows its action dialog, whose buttons open their links.
 */
class SourceClickListener(private val target: Any, private val data: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any other mode ignores the click. A target or data of the wrong type for the mode throws
        // ClassCastException.
        when (mode) {
            0 -> {
                val response = target as SourceApi.SourceResponse
                // Without a mark link the click does nothing.
                val uri = response.uri ?: return
                LinkOpener.openUrl(data as Activity, Uri.parse(uri))
            }
            1 -> {
                // The context is null once the fragment is detached, and the click is then
                // ignored.
                val context = (target as Fragment).context ?: return
                // A notice without an action shows no dialog.
                val action = (data as NoticeResponse).action ?: return
                val dialog = MaterialDialog(context)
                dialog.title(text = action.title)
                dialog.message(text = action.message)
                // The positive button always shows; with no positiveUrl it opens nothing.
                dialog.positiveButton(text = action.positiveText) {
                    action.positiveUrl?.let { LinkOpener.openUrl(context, Uri.parse(it)) }
                }
                // The negative button is added only when the action has text for it.
                action.negativeText?.let { text ->
                    dialog.negativeButton(text = text) {
                        action.negativeUrl?.let { LinkOpener.openUrl(context, Uri.parse(it)) }
                    }
                }
                // Nothing is kept of the dialog, so each click builds and shows a new one.
                dialog.show()
            }
        }
    }
}
