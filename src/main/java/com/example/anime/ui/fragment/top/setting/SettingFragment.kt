/*
 * Builds the settings screen and the subscription dialog it opens. SettingFragment wires each row
 * to a SettingClickListener by index and updates a notice row through NoticeCollector whenever the
 * notice flow emits a non-null value. SubsDialogFragment loads three subscription offers from
 * billing and fills one price card for each. It also passes purchase-flow events to
 * PremiumCollector and shows a greeting sheet when the premium state turns true. While the dialog
 * is resumed it turns on the host activity's back-skipping, and it turns it off again when paused.
 */
package com.example.anime.ui.fragment.top.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.animetv.sub.dub.R
import com.example.anime.MainActivity
import com.example.anime.databinding.FragmentInAppPurchaseBinding
import com.example.anime.databinding.FragmentTopSettingBinding
import com.example.anime.ui.fragment.player.ViewClickListener
import com.google.android.inapppurchase.BillingPeriod
import com.google.android.inapppurchase.SubscriptionOffer
import com.caltetor.BaseBindingFragment
import com.caltetor.BaseViewBindingFragment
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.example.anime.common.appComponent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SettingFragment : BaseViewBindingFragment<FragmentTopSettingBinding>() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.apply {
            // These indexes must match the when branches in SettingClickListener; 7 falls to its
            // else branch, which opens the "DMCA" link.
            viewSubscription.setOnClickListener(SettingClickListener(this@SettingFragment, 0))
            viewRate.setOnClickListener(SettingClickListener(this@SettingFragment, 1))
            viewSharing.setOnClickListener(SettingClickListener(this@SettingFragment, 2))
            viewContactUs.setOnClickListener(SettingClickListener(this@SettingFragment, 3))
            viewAbout.setOnClickListener(SettingClickListener(this@SettingFragment, 4))
            viewPP.setOnClickListener(SettingClickListener(this@SettingFragment, 5))
            viewTOS.setOnClickListener(SettingClickListener(this@SettingFragment, 6))
            viewDMCA.setOnClickListener(SettingClickListener(this@SettingFragment, 7))
        }
        // Collecting in the view lifecycle scope stops when the view is destroyed, so
        // NoticeCollector does not touch the binding after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.noticeWorker.noticeFlow.filterNotNull()
                .collect(NoticeCollector(this@SettingFragment))
        }
    }
}

class SubsDialogFragment: BaseBindingFragment<FragmentInAppPurchaseBinding>(R.layout.fragment_in_app_purchase) {
    /**
     * Starts at 0 and is a public field; binding.fragment, set below, gives the layout access to
     * this fragment.
     */
    @JvmField
    val selectionLiveData = MutableLiveData(0)

    override fun getTheme() = R.style.DialogTheme

    /**
     * Back-skipping is turned off on pause and on again in onResume, so it stays on only while the
     * dialog is in front.
     */
    override fun onPause() {
        (activity as? MainActivity)?.setSkipBackHandling(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setSkipBackHandling(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragment = this

        val hostActivity = requireActivity()

        // The upgrade button goes to ViewClickListener with index 2, and the policy links go to
        // LinkClickListener with 0 for "P_P" and 1 for "TSUB".
        binding.viewUpgradeNow.setOnClickListener(ViewClickListener(this, 2, hostActivity))
        binding.viewPP.setOnClickListener(LinkClickListener(this, 0))
        binding.viewTOS.setOnClickListener(LinkClickListener(this, 1))

        // Fills a plan's title, free trial and best price from its offer details
        val priceBinder = {
            subsOfferDetails: SubscriptionOffer, titleTextView: TextView, freeTrialTextView: TextView, priceTextView: TextView ->
            subsOfferDetails.bestOffer?.pricingPhases?.pricingPhaseList?.toMutableList()?.run {
                // A phase priced at 0 micros counts as the free trial. The first such phase is
                // shown and then removed from the list so it cannot win the best price below.
                // Example: phases of 0, 4990000 and 9990000 micros show the first as the trial and
                // 4990000 as the price.
                firstOrNull { o -> o.priceAmountMicros == 0L }?.also {
                    remove(it)
                    freeTrialTextView.text =
                        BillingPeriod.priceText(it)
                    freeTrialTextView.visibility =
                        View.VISIBLE
                }

                // Picks the lowest-priced remaining phase. On a tie the earlier phase is kept,
                // because the comparison is strict.
                var bestPrice = first()
                for (phase in this) {
                    if (phase.priceAmountMicros < bestPrice.priceAmountMicros) {
                        bestPrice = phase
                    }
                }
                priceTextView.text =
                    BillingPeriod.priceText(bestPrice)

                titleTextView.text =
                    subsOfferDetails.basePlan?.run {
                        // The title comes from the billing period of the last phase of the offer
                        // in basePlan, not of the offer priced above.
                        pricingPhases.pricingPhaseList
                            .lastOrNull()
                            ?.billingPeriod
                            ?.run {
                                val count = BillingPeriod.count(this)
                                val unit = BillingPeriod.unit(this)

                                // A count of 1 maps to a single word, and any unit other than the
                                // four listed gives a null title. Other counts make the unit
                                // plural, so a count of 3 with unit "month" gives "3 months".
                                if (count == 1) {
                                    when (unit) {
                                        "day" -> "Daily"
                                        "week" -> "Weekly"
                                        "month" -> "Monthly"
                                        "year" -> "Annual"

                                        else ->
                                            null
                                    }
                                } else {
                                    "$count ${unit}s"
                                }
                            }
                    }
            }
        }
        // Each of the three offers is collected in its own coroutine, so each card updates on its
        // own whenever its offer flow emits. subscriptionIds must hold at least three entries, and
        // a null flow from subscriptionOffer leaves that card unchanged.
        viewLifecycleOwner.lifecycleScope.launch {
            this@SubsDialogFragment.requireContext().appComponent.billing
                .subscriptionOffer(
                    this@SubsDialogFragment.requireContext().appComponent
                        .premiumTag,
                    this@SubsDialogFragment.requireContext().appComponent
                        .subscriptionIds[0]
                )
                ?.collect {
                    priceBinder(it, binding.textViewTitle0, binding.textViewFree0, binding.textViewPrice0)
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            this@SubsDialogFragment.requireContext().appComponent.billing
                .subscriptionOffer(
                    this@SubsDialogFragment.requireContext().appComponent
                        .premiumTag,
                    this@SubsDialogFragment.requireContext().appComponent
                        .subscriptionIds[1]
                )
                ?.collect {
                    priceBinder(it, binding.textViewTitle1, binding.textViewFree1, binding.textViewPrice1)
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            this@SubsDialogFragment.requireContext().appComponent.billing
                .subscriptionOffer(
                    this@SubsDialogFragment.requireContext().appComponent
                        .premiumTag,
                    this@SubsDialogFragment.requireContext().appComponent
                        .subscriptionIds[2]
                )
                ?.collect {
                    priceBinder(it, binding.textViewTitle2, binding.textViewFree2, binding.textViewPrice2)
                }
        }
        // Non-null purchase-flow events are passed to PremiumCollector.
        viewLifecycleOwner.lifecycleScope.launch {
            this@SubsDialogFragment.requireContext().appComponent.billing
                .purchaseFlowOpen
                .filterNotNull()
                .collect(PremiumCollector(this@SubsDialogFragment))
        }

        // Greets the user once the premium subscription becomes active
        this.requireContext().appComponent.billing
            .m(
                this.requireContext().appComponent
                    .premiumTag
            )
                .distinctUntilChanged()
                .onEach {
                    // Because of distinctUntilChanged, repeated true values show the sheet only
                    // once, while a change to false and back to true shows it again. Closing the
                    // sheet also dismisses this dialog, and collection stops with the view
                    // lifecycle.
                    if (it) {
                        val sheet = InfoSheet()

                        sheet.show(hostActivity) {
                            title("Hello Premium user")
                            style(SheetStyle.DIALOG)
                            content("You're in \uD83D\uDC51PREMIUM\uD83D\uDC51 now!\nEnjoy it")

                            onPositive { }
                            onClose { this@SubsDialogFragment.dismiss() }
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
