package com.dravinor.set

import android.view.View

/**
 * Takes a click and does nothing more, so the tap does not reach the views below.
 */
class DefaultClickListener private constructor() : View.OnClickListener {
    override fun onClick(view: View) {
    }

    companion object {
        /**
         * One shared instance serves every view, since the listener holds no state.
         */
        @JvmField
        val INSTANCE = DefaultClickListener()
    }
}
