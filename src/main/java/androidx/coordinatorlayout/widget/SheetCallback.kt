package androidx.coordinatorlayout.widget

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Publishes the sheet's state and slide offset on the controller's live values.
 */
class SheetCallback(private val controller: FlexibleViewController) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        controller.mutableSheetState.value = newState
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Called on every drag frame; the offset runs from -1 hidden through 0 collapsed to 1
        // expanded.
        controller.mutableSlideOffset.value = slideOffset
    }
}
