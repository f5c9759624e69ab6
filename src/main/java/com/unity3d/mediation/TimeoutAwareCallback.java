/*
 * Lets only the first outcome of a token request through. Success, failure and the timeout task
 * share one AtomicBoolean, and whichever claims it first forwards its result. A claimed success or
 * failure then cancels the timer; later calls are dropped.
 */
package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.mediationadapter.TokenCallback;
import com.unity3d.mediation.mediationadapter.errors.HeaderBiddingError;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages a timed callback for stopping the timeout timer.
 */
public final class TimeoutAwareCallback implements TokenCallback {
    public final AtomicBoolean claimed;
    public final TokenCallback callback;
    public final Timer timer;

    public TimeoutAwareCallback(final AdapterInfo adapter, final AtomicBoolean claimed,
            final TokenCallback callback,
            final Timer timer) {
        this.claimed = claimed;
        this.callback = callback;
        this.timer = timer;
    }

    @Override
    public void onSuccess(String token) {
        if (claimed.compareAndSet(false, true)) {
            callback.onSuccess(token);
            // The callback runs before the timer is cancelled; even if it throws, the flag is
            // already claimed, so the timeout task delivers nothing.
            timer.cancel();
        }
    }

    @Override
    public void onFailure(HeaderBiddingError error, @NonNull String shortReason) {
        if (claimed.compareAndSet(false, true)) {
            callback.onFailure(error, shortReason);
            timer.cancel();
        }
    }
}
