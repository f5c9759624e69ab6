/*
 * Holds the Play Core AppUpdateManager and the currently registered install listener, which
 * UpdateFlowHandler replaces and ClickDispatcher uses to finish updates.
 */
package com

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener

class AppUpdateHelper(context: Context) {
    var installListener: InstallStateUpdatedListener? = null
    val appUpdateManager: AppUpdateManager

    init {
        // The application context is preferred so the manager does not keep an activity alive.
        val applicationContext = context.applicationContext
        // Builds the shared update component once and reuses it afterwards
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext ?: context)
    }
}
