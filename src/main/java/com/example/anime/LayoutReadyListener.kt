package com.example.anime

import android.view.View
import androidx.core.view.x0
import com.mikepenz.materialdrawer.model.interfaces.c

class LayoutReadyListener(
    private val activity: MainActivity,
    private val item: c
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Detach first so this one-shot listener never runs again on later layout passes.
        view.removeOnLayoutChangeListener(this)
        // Called before the select, on both the immediate and deferred paths.
        MainActivity.binding(activity).root.c(false)
        // Act now if the view is laid out, otherwise wait for its next layout pass
        if (x0.c(view) && !view.isLayoutRequested) {
            // Selection uses the drawer item's numeric field converted to Int.
            MainActivity.selectItem(activity, (item as com.mikepenz.materialdrawer.model.c).a_4.toInt())
        } else {
            view.addOnLayoutChangeListener(LayoutApplyListener(activity, item))
        }
    }

}
