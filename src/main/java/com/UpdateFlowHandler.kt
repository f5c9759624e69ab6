package com

import android.app.Activity
import android.app.PendingIntent
import com.google.android.play.core.appupdate.a
import com.google.android.play.core.appupdate.c
import com.google.android.play.core.appupdate.h

class UpdateFlowHandler(
    private val helper: AppUpdateHelper,
    private val activity: Activity?
) : (Any) -> Unit {
    override fun invoke(state: Any) {
        val info = state as a
        val restart = RestartSnackbarAction(activity, helper)
        if (info.b == 11) {
            restart.invoke()
        } else if (info.a == 2) {
            val intent: PendingIntent? = info.a(c.c())
            if (intent != null) {
                runCatching {
                    helper.appUpdateManager.a(helper.installListener!!)
                }

                val listener = InstallStateListener(restart)
                val manager = helper.appUpdateManager
                synchronized(manager) {
                    manager.b.c(listener)
                }
                helper.installListener = listener

                val options = c.c()
                if (activity != null) {
                    val starter = h(helper.appUpdateManager, activity)
                    if (info.a(options) != null && !info.i) {
                        info.i = true
                        val intentSender = info.a(options).intentSender
                        starter.a.startIntentSenderForResult(intentSender, 20220927, null, 0, 0, 0, null)
                    }
                }
            }
        }
    }
}
