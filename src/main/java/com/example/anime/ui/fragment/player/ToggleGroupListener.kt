package com.example.anime.ui.fragment.player

import android.view.View

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.maxkeppeler.sheets.core.views.SheetButtonToggleGroup

import kotlin.collections.i0

class ToggleGroupListener(val target: Any, val type: Int) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, genericFilterId: Int, isChecked: Boolean) {
        when (type) {
            0 -> {
                val fragment = target as PlayerFragment
                if (isChecked) {
                    PlayerFragment.loadPlaybackArtwork(fragment)
                }
            }
            else -> {
                // Scrolls the toggle row so the checked button stays in view.
                val toggleGroup = target as SheetButtonToggleGroup
                val indexOfChild = group.indexOfChild(toggleGroup.findViewById<MaterialButton>(genericFilterId))
                // Buttons before the checked one; empty when it is the first.
                val list = toggleGroup.e.subList(0, indexOfChild)
                val view: View? = i0.F(list) as MaterialButton?
                val lastWidth = view?.width ?: 0
                var totalWidth = 0
                for (button in list) {
                    totalWidth += button.width
                }
                // Scrolls to the start of the checked button less one and a half of the previous
                // width; e.g. widths 100,100 before it give 200-150=50.
                toggleGroup.smoothScrollTo((totalWidth - lastWidth * 1.5).toInt(), 0)
            }
        }
    }
}
