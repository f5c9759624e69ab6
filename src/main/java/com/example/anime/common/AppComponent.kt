package com.example.anime.common

import android.content.Context
import com.example.anime.BillingManager
import com.example.anime.AppComponents

/**
 * The app's components (premium state and billing, the local library) as a screen reaches them,
 * through AppComponents like the other callers.
 */
val Context.appComponent: BillingManager
    get() = AppComponents.appComponent(this)
