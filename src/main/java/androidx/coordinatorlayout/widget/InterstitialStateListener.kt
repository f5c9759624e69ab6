/*
 * Reacts to sheet-state values: only STATE_EXPANDED triggers loading the default interstitial
 * unit, while other states and null do nothing.
 */
package androidx.coordinatorlayout.widget

import androidx.appcompat.app.AppCompatActivity

import com.google.android.ad.interstitial.InterstitialManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class InterstitialStateListener(
    private val activity: AppCompatActivity
) : Function1<Int?, Unit> {
    override operator fun invoke(state: Int?) {
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            InterstitialManager.loadDefaultUnit(activity)
        }
    }
}
