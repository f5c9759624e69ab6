/*
 * Handles a drawer item click: once the clicked view has a settled layout, it closes the drawers
 * and shows an interstitial ad keyed by the item's identifier. Otherwise it hands the work to a
 * layout listener.
 */
package com.example.anime

import android.view.View
import androidx.core.view.ViewCompat
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class DrawerItemClickAction(private val activity: MainActivity) : (View?, IDrawerItem<*>, Int) -> Boolean {
    override fun invoke(view: View?, item: IDrawerItem<*>, position: Int): Boolean {
        if (view != null) {
            // Act now if the view is laid out, otherwise wait for its next layout pass
            if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
                view.addOnLayoutChangeListener(LayoutReadyListener(activity, item))
            } else {
                activity.binding.root.closeDrawers()
                // The view is checked again after the drawers close. If a layout is now pending,
                // the ad waits for LayoutApplyListener instead of showing at once.
                if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                    // The item's identifier is converted with toInt, so only its low 32 bits reach
                    // showInterstitialAd.
                    MainActivity.showInterstitialAd(activity, item.identifier.toInt())
                } else {
                    view.addOnLayoutChangeListener(LayoutApplyListener(activity, item))
                }
            }
        }
        // Returns true for every call, including a null view, where nothing else happens.
        return true
    }
}
