/*
 * Runnable that holds up to seven untyped arguments and a mode, and on run() casts them and
 * forwards them to one of three targets. Mode 0 calls ApiRequest.showDialog, mode 1 calls
 * JsBridgeHost.showDialog, and any other mode calls MediationServiceImpl.showFullscreenAd. The
 * arguments must match the casts of the chosen branch, or run() throws ClassCastException before
 * anything is shown.
 */
package com.google.android.api3;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.google.android.api3.modules.JsBridgeHost;

public final class ApiDispatchTask implements Runnable {
    /**
     * Picks the target in run(); every value other than 0 and 1 takes the full-screen ad branch,
     * including negative values.
     */
    public final int mode;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;

    public ApiDispatchTask(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int mode) {
        this.mode = mode;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // In both dialog branches, arguments 0 to 5 must be Strings or null and argument 6
                // a Boolean or null.
                ApiRequest.showDialog((String) this.arg0, (String) this.arg1, (String) this.arg2, (String) this.arg3, (String) this.arg4, (String) this.arg5, (Boolean) this.arg6);
                return;
            case 1:
                JsBridgeHost.showDialog((String) this.arg0, (String) this.arg1, (String) this.arg2, (String) this.arg3, (String) this.arg4, (String) this.arg5, (Boolean) this.arg6);
                return;
            default:
                // Any other mode shows a full-screen ad through argument 0, the MediationServiceImpl,
                // with the types named in the casts; argument 2, the adapter wrapper, is not passed.
                ((MediationServiceImpl) this.arg0).showFullscreenAd((com.applovin.mediation.MaxAd) this.arg1, (ViewGroup) this.arg3, (androidx.lifecycle.Lifecycle) this.arg4, (Activity) this.arg5, (com.applovin.mediation.MaxAdListener) this.arg6);
                return;
        }
    }
}
