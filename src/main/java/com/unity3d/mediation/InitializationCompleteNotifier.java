/*
 * Runnable that tells one listener that initialization has finished.
 */
package com.unity3d.mediation;

public final class InitializationCompleteNotifier implements Runnable {
    public final int retryCount;
    public final IInitializationListener listener;

    public InitializationCompleteNotifier(IInitializationListener listener, int retry) {
        this.retryCount = retry;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Every value of retryCount, including 0, reaches the same branch, so the stored number
        // does not change what run does.
        switch (this.retryCount) {
            case 0:
            default:
                listener.onInitializationComplete();
                break;
        }
    }
}
