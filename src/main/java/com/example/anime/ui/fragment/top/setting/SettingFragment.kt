package com.example.anime.ui.fragment.top.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.anime.databinding.FragmentTopSettingBinding
import com.caltetor.BaseViewBindingFragment
import kotlinx.coroutines.launch

class SettingFragment : BaseViewBindingFragment<FragmentTopSettingBinding>() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.apply {
            // Each index must match a branch in SettingClickListener.onClick. Any index above 6
            // falls into the DMCA branch.
            viewSubscription.setOnClickListener(SettingClickListener(this@SettingFragment, 0))
            viewRate.setOnClickListener(SettingClickListener(this@SettingFragment, 1))
            viewSharing.setOnClickListener(SettingClickListener(this@SettingFragment, 2))
            viewContactUs.setOnClickListener(SettingClickListener(this@SettingFragment, 3))
            viewAbout.setOnClickListener(SettingClickListener(this@SettingFragment, 4))
            viewPP.setOnClickListener(SettingClickListener(this@SettingFragment, 5))
            viewTOS.setOnClickListener(SettingClickListener(this@SettingFragment, 6))
            viewDMCA.setOnClickListener(SettingClickListener(this@SettingFragment, 7))
        }
        // Collection is tied to the view lifecycle, so it is cancelled with the view and launched
        // again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            com.google.android.gms.dynamite.g.e(viewModel.value.noticeWorker.value.noticeFlow)
                .collect(NoticeCollector(this@SettingFragment))
        }
    }
}
