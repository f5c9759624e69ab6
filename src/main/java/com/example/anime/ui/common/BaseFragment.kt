/*
 * Base fragment that gives subclasses the activity-scoped MusicBrowserViewModel, a child-item
 * click handler and the premium dialog. A click reads the tapped StoredObject and runs
 * ShowInterstitialAdAction in a coroutine, which leads either to the premium dialog or to
 * navigation.
 */
package com.example.anime.ui.common

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.room.StoredObject
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.android.uamp.forapp.MusicBrowserViewModel
import com.maxkeppeler.sheets.info.InfoSheet
import com.caltetor.BindingFragment
import kotlinx.coroutines.launch

open class BaseFragment<VB : ViewBinding> : BindingFragment<VB>() {

    /**
     * Scoped to the activity, so all fragments of that activity share one instance.
     */
    private val browserViewModel by activityViewModels<MusicBrowserViewModel>()

    fun onChildItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {

        // An item that is not a StoredObject throws ClassCastException.
        val item = adapter.getItem(position) as StoredObject

        // Tied to the view lifecycle, so the coroutine is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            ShowInterstitialAdAction(this@BaseFragment, item, adapter, position)(this)

        }
    }


    val viewModel: MusicBrowserViewModel
        get() = browserViewModel


    fun showPremiumDialog() {
        InfoSheet().show(requireActivity()) { PremiumInfoSheet.show(this) }
    }

}
