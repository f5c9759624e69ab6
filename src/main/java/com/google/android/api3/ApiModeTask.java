/*
 * Runnable that carries a text and a flag to one of two static showToast methods, picked by mode,
 * so the call can be posted to any executor or handler that accepts a Runnable.
 */
package com.google.android.api3;

import com.google.android.api3.modules.JsBridgeHost;

public final class ApiModeTask implements Runnable {
    /**
     * Fixed at construction, so the target cannot change between posting the task and running it.
     */
    public final int mode;
    public final String text;
    public final boolean flag;

    public ApiModeTask(String text, boolean flag, int mode) {
        this.mode = mode;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Mode 0 goes to ApiRequest; every other value goes to JsBridgeHost.
        switch (this.mode) {
            case 0:
                ApiRequest.showToast(this.text, this.flag);
                return;
            default:
                JsBridgeHost.showToast(this.text, this.flag);
                return;
        }
    }
}
