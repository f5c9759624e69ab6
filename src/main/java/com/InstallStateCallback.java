/*
 * Listens for Play Core install state updates and runs the stored callback each time a reported
 * status is DOWNLOADED. Every other status is ignored.
 */
package com;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class InstallStateCallback implements InstallStateUpdatedListener {
    /**
     * The constructor stores a RestartSnackbarAction here, so that type must implement Function0
     * for the assignment to compile.
     */
    public final kotlin.jvm.functions.Function0 callback;

    public InstallStateCallback(RestartSnackbarAction callback) {
        this.callback = callback;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // A finished flexible download offers the restart.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            callback.invoke();
        }
    }
}
