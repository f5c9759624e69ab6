/*
 * Maps a slide offset onto the nav view: at 0 it is fully opaque, at 0.5 it has half alpha, and at
 * 1 it is gone.
 */
package com.example.anime

import android.view.View

class NavSlideHandler(
    private val activity: MainActivity
) : (Float) -> Unit {
    override fun invoke(offset: Float) {
        activity.binding.navView.visibility = if (offset < 1f) View.VISIBLE else View.GONE
        activity.binding.navView.alpha = 1f - offset
    }
}
