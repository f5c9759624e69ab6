package com.caltetor

import android.app.Activity
import com.kaopiz.kprogresshud.KProgressHUD

/**
 * Keeps the start-up HUD of [activity], so a later run can dismiss the one still showing.
 */
class ProgressHolder(val activity: Activity) {
    /**
     * Starts null; this holder only keeps the HUD and never shows or dismisses it.
     */
    var hud: KProgressHUD? = null
}
