/*
 * Switches the fragment's web view between filling its parent's height and a 16:9 box, chosen by
 * the Boolean passed in, by editing its ConstraintLayout params.
 */
package com.example.anime.ui.fragment.sup

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

internal class AspectRatioListener(
    private val fragment: SuperPlayerFragment
) : (Boolean) -> Unit {
    override fun invoke(fill: Boolean) {
        (fragment.requireBinding().webView.layoutParams as ConstraintLayout.LayoutParams).apply {
            if (fill) {
                dimensionRatio = null
                height = ViewGroup.LayoutParams.MATCH_PARENT
                fragment.requireBinding().webView.layoutParams = this
            } else {
                // Zero height is match-constraint, so the 16:9 ratio decides the height.
                height = 0
                fragment.requireBinding().webView.layoutParams = this
                dimensionRatio = "16:9"
            }
        }
    }
}
