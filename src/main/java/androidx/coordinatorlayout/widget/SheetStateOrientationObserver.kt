package androidx.coordinatorlayout.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Leaves fullscreen when the sheet collapses to the mini player or hides, since only the
 * expanded sheet can hold a fullscreen player.
 */
class SheetStateOrientationObserver(
    private val controller: FlexibleViewController,
    private val activity: AppCompatActivity
) : Observer<Int> {
    override fun onChanged(value: Int) {
        if ((value == BottomSheetBehavior.STATE_COLLAPSED || value == BottomSheetBehavior.STATE_HIDDEN) &&
            controller.isFullscreen()
        ) {
            // This is reached only while fullscreen is on, so the toggle always turns it off.
            controller.toggleFullscreen()
        }
    }
}
