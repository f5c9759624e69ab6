/*
 * One-shot layout listener that shows the interstitial ad for a drawer item after the view's next
 * layout pass.
 */
package com.example.anime

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class LayoutApplyListener(
    private val activity: MainActivity,
    private val item: IDrawerItem<*>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Unregisters itself first, so a later layout of the same view does not show the ad again.
        view.removeOnLayoutChangeListener(this)
        MainActivity.showInterstitialAd(activity, item.identifier.toInt())
    }
}
