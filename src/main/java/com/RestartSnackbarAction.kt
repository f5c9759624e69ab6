/*
 * Shows an indefinite snackbar offering a restart into a downloaded update, returning it, or null
 * when no live activity is available.
 */
package com

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

class RestartSnackbarAction(
    private val activity: Activity?,
    private val helper: AppUpdateHelper
) : () -> Snackbar? {
    override fun invoke(): Snackbar? {
        var snackbar: Snackbar? = null
        // A destroyed or finishing activity gives null here, so no snackbar is attached to a dead
        // window.
        val liveActivity = activity?.takeUnless { it.isDestroyed || it.isFinishing }
        if (liveActivity != null) {
            val snack = Snackbar.make(
                liveActivity.window.decorView.findViewById(android.R.id.content),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar = snack
            // Type 0 makes the RESTART tap call completeUpdate on the helper's manager.
            val restartListener = ClickDispatcher(helper, 0)
            snack.setAction("RESTART", restartListener)
            // Hands the snackbar to the shared snackbar queue
            snack.show()
        }
        return snackbar
    }
}
