/*
 * Shows a non-cancellable spinner, starts the interstitial load for unit 0 and waits up to five
 * seconds for it. It then starts app-open preparation in the given scope without waiting for it.
 * Finally it removes the spinner and shows unit 0 if that unit exists.
 */
package com.caltetor

import androidx.lifecycle.lifecycleScope
import com.google.android.ad.interstitial.InterstitialManager
import com.kaopiz.kprogresshud.KProgressHUD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class ProgressDialogCoroutine(private val host: BaseNavActivity<*>) {
    suspend fun run(scope: CoroutineScope) {
        // Dismisses any spinner left from an earlier run before a new one replaces it in the
        // shared holder.
        host.dialogHolder.hud?.dismiss()

        KProgressHUD.create(host)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(1)
            .setDimAmount(0.9F)
            .show().run {
                host.dialogHolder.hud = this
            }
        // Launched in the activity's lifecycleScope, not inside the timeout block, so the timeout
        // cancels only the wait and not the load.
        val loadJob = host.lifecycleScope.launch { InterstitialLoadCoroutine(host).run() }

       // Waits at most 5000 ms for the interstitial load; a timeout only ends the wait.
       withTimeoutOrNull(5000) { DelayCoroutine(loadJob).run() }

        scope.launch { AdInitCoroutine(host).run() }

        host.dialogHolder.hud?.dismiss()
        host.dialogHolder.hud = null
        // Runs whether or not the load finished within the timeout.
        InterstitialManager.units
            ?.get("0")
            ?.showInterstitial(host, null)
    }

}
