/*
 * Routes a view click to one of two actions chosen by type, casting target to the class that
 * action needs.
 */
package com

import android.view.View
import com.example.anime.ui.fragment.sup.SuperPlayerFragment

class ClickDispatcher(val target: Any, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 expects an AppUpdateHelper and type 5 a SuperPlayerFragment, and any other type
        // does nothing.
        when (type) {
            0 -> {
                // Completes a downloaded flexible update
                val helper = target as AppUpdateHelper
                helper.appUpdateManager.completeUpdate()
            }
            5 -> {
                val controller = (target as SuperPlayerFragment).controllerRef?.get()
                controller?.expandSheet()
            }
        }
    }
}
