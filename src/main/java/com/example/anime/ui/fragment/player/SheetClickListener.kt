/*
 * Routes a click to one action on a `FlexibleViewController`'s fullscreen mode or bottom sheet,
 * chosen by the type fixed at construction.
 */
package com.example.anime.ui.fragment.player

import android.view.View

import androidx.coordinatorlayout.widget.FlexibleViewController

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * type selects the sheet action; any value other than 0 to 2 toggles between the controller's
 * toggleFullscreen() and a collapsed sheet.
 */
class SheetClickListener(val controller: FlexibleViewController, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> controller.toggleFullscreen()
            // Hides the sheet directly without posting to `mutableSheetState`, unlike the collapse
            // branch below.
            1 -> controller.coordinator.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            2 -> controller.expandSheet()
            else -> if (controller.isFullscreen()) {
                controller.toggleFullscreen()
            } else {
                // The collapsed state is posted so observers of `mutableSheetState` learn of it;
                // `postValue` delivers it asynchronously on the main thread.
                controller.mutableSheetState.postValue(BottomSheetBehavior.STATE_COLLAPSED)
                controller.coordinator.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
