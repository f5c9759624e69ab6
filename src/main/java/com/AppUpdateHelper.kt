package com

import android.content.Context
import com.google.android.play.core.appupdate.b0
import com.google.android.play.core.appupdate.d
import com.google.android.play.core.appupdate.e
import com.google.android.play.core.appupdate.i
import com.google.android.play.core.appupdate.k

class AppUpdateHelper(context: Context) {
    var installListener: com.google.android.play.core.install.b? = null
    val appUpdateManager: i

    init {
        val applicationContext = context.applicationContext
        // Builds the shared update component once and reuses it afterwards
        val component: e = synchronized(d::class.java) {
            if (d.a_4 == null) {
                b0(null)
                val appContext = applicationContext.applicationContext ?: applicationContext
                d.a_4 = e(k(appContext), null)
            }
            d.a_4
        }
        appUpdateManager = component.a.zza() as i
    }
}
