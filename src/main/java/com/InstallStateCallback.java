package com;

public final class InstallStateCallback implements com.google.android.play.core.install.b {
    public final kotlin.jvm.functions.a callback;

    public InstallStateCallback(RestartSnackbarAction callback) {
        // Held as a kotlin function type, so only that interface's members are reachable.
        this.callback = callback;
    }
}
