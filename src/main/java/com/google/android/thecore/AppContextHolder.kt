package com.google.android.thecore

import android.content.Context

/**
 * The application context for code that has none at hand; MainApplication sets it first thing in
 * onCreate.
 */
object AppContextHolder {
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var context: Context
}
