package com.example.anime.ui.common

import androidx.lifecycle.lifecycleScope
import androidx.room.StoredObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.ad.AdDispatchers
import com.google.android.ad.interstitial.InterstitialManager2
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

        // Returning here means no ad is loaded for a rejected item.
        if (!fragment.requireContext().appComponent.isAccessible(item)) {
            fragment.showPremiumDialog()
            return
        }

        val refHud = Ref.ObjectRef<KProgressHUD?>()

        AdDispatchers.isAdAllowed(fragment.requireActivity()) {

            ShowProgressHudAction(refHud, fragment)()

        }

        refHud.element?.dismiss()

        val currentItem = item

        // Both ad launches are skipped when the fragment has no activity.
        fragment.activity?.let {
            InterstitialManager2.launchLoadUnit(
                it,
                "0",
                false,
                fragment.lifecycleScope
            )
        }

        val navigateAction = NavigateToItemAction(
            currentItem, fragment, adapter, position
        )
        // Navigation is only handed to launchPreload; this method never navigates by itself.
        fragment.activity?.let {
            InterstitialManager2.launchPreload(
                it,
                "0",
                null,
                fragment.viewLifecycleOwner.lifecycleScope,
                navigateAction::invoke
            )
        }

    }

}
