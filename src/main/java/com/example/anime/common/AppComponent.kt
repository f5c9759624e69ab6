package com.example.anime.common

import android.content.Context
import com.example.anime.BillingManager
import com.example.anime.j0

/**
 * The app's components (premium state and billing, the local library) as a screen reaches them,
 * through j0 like the other callers.
 */
val Context.appComponent: BillingManager
    get() = j0.w(this)
