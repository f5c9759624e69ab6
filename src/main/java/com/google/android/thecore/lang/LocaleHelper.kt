package com.google.android.thecore.lang

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/**
 * Applies the language saved in the app's preferences; with none saved the system language stays.
 */
class LocaleHelper {

    fun applySavedLocale(context: Context) {
        val tag = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)
        // A blank saved tag is treated like no tag at all.
        if (!tag.isNullOrBlank()) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
        }
    }

    companion object {
        /**
         * Saved choices live under these names; renaming them loses what users picked.
         */
        const val PREFS = "locale"
        const val KEY_LANGUAGE = "language"

        @JvmField
        val instance = LocaleHelper()
    }
}
