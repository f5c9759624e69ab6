/*
 * Shows the overlay only while alpha is below 1, at inverse opacity scaled by 0.9, so 0.5 gives
 * 0.45.
 */
package com.example.anime.ui.fragment.sup

import android.view.View

internal class OverlayAlphaListener(
    private val fragment: SuperPlayerFragment
) : (Float) -> Unit {
    override fun invoke(alpha: Float) {
        fragment.requireBinding().overlayLayout.visibility = if (alpha < 1f) View.VISIBLE else View.GONE
        fragment.requireBinding().overlayLayout.alpha = (1f - alpha) * 0.9f
    }
}
