/*
 * Sets the bottom sheet's peek height once, from the nav view's laid-out height plus a fixed
 * offset.
 */
package com.example.anime

import android.view.View

class BottomInsetListener(private val activity: MainActivity, private val offset: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // Removing itself first makes this a one-shot; for example, a nav height of 56 and an
        // offset of 16 give a peek of 72.
        view.removeOnLayoutChangeListener(this)
        activity.flexibleViewController.also {
            it.coordinator.bottomSheetBehavior.peekHeight = activity.binding.navView.height + offset
        }
    }
}
