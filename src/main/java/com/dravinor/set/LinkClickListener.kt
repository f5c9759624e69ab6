package com.dravinor.set

import android.content.Context
import android.net.Uri
import android.view.View
import com.google.android.thecore.LinkOpener

/**
 * Opens a policy link from the remote config (index 0 DMCA, 1 terms, 2 privacy) in the browser.
 */
class LinkClickListener(private val context: Context, private val url: String, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Uri.parse does not validate, so a malformed url still reaches LinkOpener.
        LinkOpener.openUrl(context, Uri.parse(url))
    }
}
