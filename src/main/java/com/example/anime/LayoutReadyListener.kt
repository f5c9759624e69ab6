/*
 * One-shot layout listener used when a drawer item is clicked before its view is laid out. On the
 * next layout it closes the drawers, then either shows the ad or defers to LayoutApplyListener.
 */
package com.example.anime

import android.view.View
import androidx.core.view.ViewCompat
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class LayoutReadyListener(
    private val activity: MainActivity,
    private val item: IDrawerItem<*>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Unregisters itself, so later layouts do not close the drawers or queue more listeners.
        view.removeOnLayoutChangeListener(this)
        activity.binding.root.closeDrawers()
        // Act now if the view is laid out, otherwise wait for its next layout pass
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            MainActivity.showInterstitialAd(activity, item.identifier.toInt())
        } else {
            view.addOnLayoutChangeListener(LayoutApplyListener(activity, item))
        }
    }

}
