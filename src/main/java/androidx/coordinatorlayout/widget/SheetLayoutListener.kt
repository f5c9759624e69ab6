package androidx.coordinatorlayout.widget

import android.view.View

/**
 * After each layout of the coordinator, publishes the sheet state when the observers have not
 * seen it yet (the first layout, or a state set without a callback).
 */
class SheetLayoutListener(private val controller: FlexibleViewController) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Reading the behavior installs a hideable default when the container has none yet.
        val state = controller.coordinator.bottomSheetBehavior.state
        // Comparing first avoids writing the same state again on every layout pass.
        if (controller.mutableSheetState.value != state) {
            controller.mutableSheetState.value = state
        }
    }
}
