/*
 * Acts on an AppUpdateInfo result: a downloaded update shows the restart snackbar at once, while
 * an available update that allows the flexible type gets a fresh install listener and starts the
 * flexible flow. The listener is stored on the helper so the next call can unregister it before
 * registering its own.
 */
package com

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateFlowHandler(
    private val helper: AppUpdateHelper,
    private val activity: Activity?
) : (Any) -> Unit {
    override fun invoke(state: Any) {
        // Any state that is not an AppUpdateInfo throws ClassCastException here.
        val info = state as AppUpdateInfo
        val restart = RestartSnackbarAction(activity, helper)
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            restart.invoke()
        } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            val allowed = info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
            if (allowed) {
                // On the first call installListener is null, so the !! throws and runCatching
                // absorbs it; on later calls the previous listener is removed.
                runCatching {
                    helper.appUpdateManager.unregisterListener(helper.installListener!!)
                }

                // The callback gets the same restart action, so the snackbar can be shown once the
                // install state changes.
                val listener = InstallStateCallback(restart)
                val manager = helper.appUpdateManager
                synchronized(manager) {
                    manager.registerListener(listener)
                }
                helper.installListener = listener

                val options = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                // Without an activity the listener stays registered, but no flow is started.
                if (activity != null) {
                    // Starts the flow once per AppUpdateInfo; the result comes back under this code
                    helper.appUpdateManager.startUpdateFlowForResult(info, activity, options, 20220927)
                }
            }
        }
    }
}
