package com

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.example.anime.ui.fragment.player.ViewClickListener
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.v
import com.google.android.material.snackbar.y
import com.google.android.material.snackbar.z

class RestartSnackbarAction(
    private val activity: Activity?,
    private val helper: AppUpdateHelper
) : () -> v? {
    override fun invoke(): v? {
        var snackbar: v? = null
        val liveActivity = activity?.takeUnless { it.isDestroyed || it.isFinishing }
        if (liveActivity != null) {
            val snack = v.h(liveActivity.window.decorView.findViewById(android.R.id.content))
            snackbar = snack
            val restartListener = ClickDispatcher(helper, 0)
            val actionView = (snack.i.getChildAt(0) as SnackbarContentLayout).actionView
            if (!TextUtils.isEmpty("RESTART")) {
                snack.B = true
                actionView.visibility = View.VISIBLE
                actionView.text = "RESTART"
                actionView.setOnClickListener(ViewClickListener(snack, 4, restartListener))
            } else {
                actionView.visibility = View.GONE
                actionView.setOnClickListener(null)
                snack.B = false
            }
            // Hands the snackbar to the shared snackbar queue
            val manager = z.b()
            val duration = snack.g()
            val callback = snack.t
            synchronized(manager.a) {
                if (manager.c(callback)) {
                    val current = manager.c
                    current.b = duration
                    manager.b.removeCallbacksAndMessages(current)
                    manager.f(manager.c)
                } else {
                    val next = manager.d
                    if (next != null && callback != null && next.a.get() === callback) {
                        manager.d.b = duration
                    } else {
                        manager.d = y(duration, callback)
                    }
                    val current = manager.c
                    if (current == null || !manager.a(current, 4)) {
                        manager.c = null
                        manager.g()
                    }
                }
            }
        }
        return snackbar
    }
}
