package com.example.anime.ui.fragment.player

import android.view.View

import androidx.coordinatorlayout.widget.FlexibleViewController

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * type selects the sheet action; any value other than 0 to 2 toggles between the controller's b()
 * action and a collapsed sheet.
 */
class SheetClickListener(val controller: FlexibleViewController, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> controller.b()
            1 -> controller.a.bottomSheetBehavior.C(BottomSheetBehavior.STATE_HIDDEN)
            2 -> controller.d()
            else -> if (controller.g()) {
                controller.b()
            } else {
                controller.b.i(4)
                controller.a.bottomSheetBehavior.C(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
    }
}
