package com.example.anime

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.c

class LayoutApplyListener(
    private val activity: MainActivity,
    private val item: c
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // One-shot: remove before selecting so later layouts don't reselect.
        view.removeOnLayoutChangeListener(this)
        // Final deferred step; by now the view has completed a layout pass.
        MainActivity.selectItem(activity, (item as com.mikepenz.materialdrawer.model.c).a_4.toInt())
    }
}
