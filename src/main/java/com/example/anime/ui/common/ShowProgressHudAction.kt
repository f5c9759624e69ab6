/*
 * Builds a spinning, non-cancellable HUD on the fragment's activity and shows it. It stores the
 * HUD in ref so the caller can dismiss it later, and it always returns true.
 */
package com.example.anime.ui.common

import com.kaopiz.kprogresshud.KProgressHUD
import kotlin.jvm.internal.Ref

class ShowProgressHudAction(val ref: Ref.ObjectRef<KProgressHUD?>, val fragment: BaseFragment<*>) {
    operator fun invoke(): Boolean {
        val hud = KProgressHUD(fragment.activity)
             .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
             .setCancellable(false)
             .setAnimationSpeed(1)
             .setDimAmount(0.9f)
        // A freshly built HUD is not yet showing, so this shows it on each call.
        if (!hud.isShowing) hud.show()
        ref.element = hud
        return true
    }

}
