package com.example.anime.ui.fragment.top.setting

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the billing flow's "in process" state: the overlay covers the plans while a purchase
 * runs, so no second purchase can be started.
 */
class PremiumCollector(private val fragment: SubsDialogFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Every value sets the visibility again, so repeated true or false values change nothing.
        fragment.binding.viewInProcessing.visibility = if (value) View.VISIBLE else View.GONE
    }
}
