package com.google.android.thecore.rate

import android.content.Context
import android.content.SharedPreferences
import com.google.android.thecore.AppContextHolder

/**
 * The preferences of the rating prompt (its trigger count).
 */
object RatePreferences {
    /**
     * Opened on first use, so AppContextHolder.context must be set before anything reads it.
     */
    @JvmStatic
    val preferences: SharedPreferences by lazy { AppContextHolder.context.getSharedPreferences("rate", Context.MODE_PRIVATE) }
}
