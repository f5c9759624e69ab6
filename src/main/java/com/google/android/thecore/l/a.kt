package com.google.android.thecore.l

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Safe getters: null when the fragment is detached or the activity is going away.
 */
object a {
    @JvmStatic
    fun a(fragment: Fragment): Context? = if (fragment.isAdded) fragment.context else null

    @JvmStatic
    fun b(activity: Activity): Activity? = activity.takeUnless { it.isFinishing || it.isDestroyed }
}
