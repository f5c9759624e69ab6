package com.google.android.thecore.l

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Safe getters: null when the fragment is detached or the activity is going away.
 */
object SafeContext {
    @JvmStatic
    fun contextOf(fragment: Fragment): Context? = if (fragment.isAdded) fragment.context else null

    /**
     * Also null once the activity is destroyed, not only while it is finishing.
     */
    @JvmStatic
    fun liveActivity(activity: Activity): Activity? = activity.takeUnless { it.isFinishing || it.isDestroyed }
}
