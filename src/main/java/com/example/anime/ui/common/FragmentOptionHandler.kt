package com.example.anime.ui.common

import androidx.room.h1
import androidx.room.m1
import com.maxkeppeler.sheets.option.Option
import com.example.anime.common.appComponent

class FragmentOptionHandler(
    private val option: Option,
    private val fragment: BaseFragment<*>,
    private val item: m1
) : (Option) -> Boolean {

    /**
     * Any option other than the bound one returns false so the next handler can try it.
     */
    override fun invoke(selectedOption: Option): Boolean {
        if (selectedOption == option) {
            h1.b(fragment.requireContext().appComponent.database, fragment.viewLifecycleOwner, item)
            return true
        }
        return false
    }
}
