/*
 * Opens a link from remote config when a view in SubsDialogFragment is clicked. Index 0 reads the
 * "P_P" value and any other index reads "TSUB"; a null value opens nothing.
 */
package com.example.anime.ui.fragment.top.setting

import android.net.Uri
import android.view.View
import com.google.android.thecore.LinkOpener

class LinkClickListener(
    private val fragment: SubsDialogFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.viewModel.remoteConfigWorker.getConfigValue("P_P")

            else -> fragment.viewModel.remoteConfigWorker.getConfigValue("TSUB")
        }?.let {
            LinkOpener.openUrl(context = fragment.requireContext(), uri = Uri.parse(it))
        }
    }
}
