package com.google.android.thecore

import android.content.Context

/**
 * Same application context as [AppContextHolder].
 */
object HFInstance {
    /**
     * Throws just like AppContextHolder.context until MainApplication sets it.
     */
    val context: Context get() = AppContextHolder.context
}
