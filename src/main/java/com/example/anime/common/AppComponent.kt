package com.example.anime.common

import android.content.Context
import com.example.anime.BillingManager
import com.example.anime.MyApplication

/**
 * The app's components (premium state and billing, the local library) as a screen reaches them:
 * the calls that kotlin.reflect.j0 stood for. A class in a kotlin package is loaded outside
 * Robolectric's sandbox, so the screens do not go through j0.
 */
val Context.appComponent: BillingManager
    get() = (applicationContext as MyApplication).appComponent
