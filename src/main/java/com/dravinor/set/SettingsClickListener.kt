package com.dravinor.set

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.google.android.thecore.LinkOpener

/**
 * The settings rows: 0 opens the app's system settings, 1 its store page to rate it, 2 shares
 * its store link.
 */
class SettingsClickListener(private val fragment: SetFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.requireContext()
        // Any other index does nothing.
        when (index) {
            // The package URI selects this app's page in the system settings.
            0 -> fragment.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
            1 -> LinkOpener.openPlayStore(context, context.packageName, null)
            2 -> {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // The link is built from the running package name, so each build shares its
                    // own store page.
                    putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}")
                }
                // A null title leaves the chooser with the system's default heading.
                fragment.startActivity(Intent.createChooser(shareIntent, null))
            }
        }
    }
}
