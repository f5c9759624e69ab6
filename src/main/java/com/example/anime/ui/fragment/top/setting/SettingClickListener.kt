/*
 * Handles clicks on the settings rows, with index choosing the action. Index 0 opens the
 * subscription dialog on the parent fragment manager, 1 the store page, 2 a share sheet, 3 an
 * email chooser and 4 an about sheet. Index 5 opens the "P_P" config link, 6 the "TOS" link and
 * any other index the "DMCA" link.
 */
package com.example.anime.ui.fragment.top.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.example.anime.MainActivity
import com.google.android.thecore.AppEnvironment
import com.google.android.thecore.LinkOpener
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet

class SettingClickListener(
    private val fragment: SettingFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> SubsDialogFragment().show(fragment.parentFragmentManager, "SubsDialogFragment")
            1 -> {
                val appPkgName = fragment.requireContext().packageName
                LinkOpener.openPlayStore(fragment.requireContext(), appPkgName, null)
            }
            2 -> {
                val appPkgName = fragment.requireActivity().packageName
                val shareIntent = Intent("android.intent.action.SEND")
                // The shared text is only the store link, built from this app's package name.
                val strMsg = "https://play.google.com/store/apps/details?id=$appPkgName"
                shareIntent.putExtra("android.intent.extra.TEXT", strMsg)
                shareIntent.type = "text/plain"
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                fragment.requireActivity().startActivity(Intent.createChooser(shareIntent, "Share via ${AppEnvironment.pkInfo.appName()}"))
            }
            3 -> {
                // With no "EMAIL" value in remote config, the click does nothing.
                val helpEmail: String? = fragment.viewModel.remoteConfigWorker.getConfigValue("EMAIL")
                helpEmail?.let {
                    (fragment.activity as? MainActivity)?.setSkipBackHandling(true)
                    val body = "${AppEnvironment.pkInfo.appName()} - v${AppEnvironment.pkInfo.versionName()} "
                    val emailIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                    }
                    // type is assigned three times and the last one, "message/rfc822", is the one
                    // the intent keeps. The subject carries the app name and version, and the body
                    // is empty.
                    emailIntent.apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(helpEmail))
                        putExtra(Intent.EXTRA_SUBJECT, body)
                        putExtra(Intent.EXTRA_TEXT, "")
                        type = "message/rfc822"
                    }
                    try {
                        // Started from AppEnvironment.context rather than the activity, with
                        // FLAG_ACTIVITY_NEW_TASK added, which Android requires when starting an
                        // activity from a non-activity context.
                        AppEnvironment.context.startActivity(
                            Intent.createChooser(emailIntent, "Send email using...").apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        )
                    } catch (e: ActivityNotFoundException) {
                        // When no app can handle the chooser, a short toast is shown instead of
                        // letting the exception escape.
                        Toast.makeText(
                            AppEnvironment.context,
                            "No email clients installed.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            4 -> InfoSheet().show(fragment.requireActivity()) {
                title("About")
                style(SheetStyle.DIALOG)
                content("${AppEnvironment.pkInfo.appName()} - v${AppEnvironment.pkInfo.versionName()}")
                onPositive { }
            }
            5 -> {
                // Indexes 5, 6 and the else branch differ only in the config key read for the URL.
                LinkOpener.openUrl(
                    context = fragment.requireContext(),
                    uri = Uri.parse(
                        fragment.viewModel.remoteConfigWorker.getConfigValue("P_P")
                    )
                )
            }
            6 -> {
                LinkOpener.openUrl(
                    context = fragment.requireContext(),
                    uri = Uri.parse(
                        fragment.viewModel.remoteConfigWorker.getConfigValue("TOS")
                    )
                )
            }
            else -> {
                LinkOpener.openUrl(
                    context = fragment.requireContext(),
                    uri = Uri.parse(
                        fragment.viewModel.remoteConfigWorker.getConfigValue("DMCA")
                    )
                )
            }
        }
    }
}
