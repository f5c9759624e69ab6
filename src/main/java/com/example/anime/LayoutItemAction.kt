package com.example.anime

import android.view.View
import androidx.core.view.x0
import com.mikepenz.materialdrawer.model.interfaces.c

/**
 * Drawer click handler; always returns true, including when the view is null and nothing happens.
 */
class LayoutItemAction(private val activity: MainActivity) : (View?, c, Int) -> Boolean {
    override fun invoke(view: View?, item: c, position: Int): Boolean {
        if (view != null) {
            // Act now if the view is laid out, otherwise wait for its next layout pass
            if (!x0.c(view) || view.isLayoutRequested) {
                // Deferred path: LayoutReadyListener repeats the steps below after the next
                // layout.
                view.addOnLayoutChangeListener(LayoutReadyListener(activity, item))
            } else {
                MainActivity.binding(activity).root.c(false)
                // Rechecked after the root call above, which may request a new layout.
                if (x0.c(view) && !view.isLayoutRequested) {
                    MainActivity.selectItem(activity, (item as com.mikepenz.materialdrawer.model.c).a_4.toInt())
                } else {
                    view.addOnLayoutChangeListener(LayoutApplyListener(activity, item))
                }
            }
        }
        return true
    }
}
