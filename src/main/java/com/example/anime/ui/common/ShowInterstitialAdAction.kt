/*
 * Runs after a child item is tapped. An inaccessible item stops at the premium dialog. Otherwise
 * the action may show a progress HUD through the isAdAllowed block, dismisses it, starts an
 * interstitial load and gives NavigateToItemAction to launchShow as its callback. A Ref carries
 * the HUD out of that block back to this method.
 */
package com.example.anime.ui.common

import androidx.lifecycle.lifecycleScope
import androidx.room.StoredObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.ad.AdDispatchers
import com.google.android.ad.interstitial.InterstitialManager
import com.kaopiz.kprogresshud.KProgressHUD
import kotlin.jvm.internal.Ref
import com.example.anime.common.appComponent
import kotlinx.coroutines.CoroutineScope

/**
 * Items that BillingManager.isAccessible rejects get the premium dialog; the rest go through the interstitial flow.
 */
class ShowInterstitialAdAction(
    private val fragment: BaseFragment<*>,
    private val item: StoredObject,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        if (!fragment.requireContext().appComponent.isAccessible(item)) {
            fragment.showPremiumDialog()
            return
        }

        // A mutable holder so the isAdAllowed block can store the HUD it creates and this method
        // can read it afterwards.
        val refHud = Ref.ObjectRef<KProgressHUD?>()

        AdDispatchers.isAdAllowed(fragment.requireActivity()) {

            ShowProgressHudAction(refHud, fragment)()

        }

        // If the block did not run, element is still null and nothing is dismissed.
        refHud.element?.dismiss()


        // With no attached activity, neither the load nor the show is started, so no navigation
        // happens.
        fragment.activity?.let {
            InterstitialManager.launchLoadUnit(
                it,
                "0",
                false,
                fragment.lifecycleScope
            )
        }

        // The adapter and position are passed along so that NavigateToItemAction can show item
        // options for types other than track or playlist.
        val navigateAction = NavigateToItemAction(
            item, fragment, adapter, position
        )
        // Navigation is only handed to launchShow; this method never navigates by itself.
        fragment.activity?.let {
            // Unlike the load above, which uses the fragment's lifecycleScope, the show is tied to
            // the view lifecycle scope.
            InterstitialManager.launchShow(
                it,
                "0",
                null,
                fragment.viewLifecycleOwner.lifecycleScope,
                navigateAction::invoke
            )
        }

    }

}
