/*
 * Fails a header-bidding token request with AD_NETWORK_TIMED_OUT when no result arrived in time.
 * It claims the same shared flag as TimeoutAwareCallback, so it reports only when neither success
 * nor failure came first. Its reason text includes timeoutMillis. The adapter argument is not
 * stored.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.TokenCallback;
import com.unity3d.mediation.mediationadapter.errors.HeaderBiddingError;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenTimeoutTask extends TimerTask {
    public final AtomicBoolean claimed;
    public final TokenCallback callback;
    public final long timeoutMillis;

    public TokenTimeoutTask(final AdapterInfo adapter, final AtomicBoolean claimed,
            final TokenCallback callback, final long timeoutMillis) {
        this.claimed = claimed;
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        // When the flag was already claimed by a success or failure, run does nothing.
        if (claimed.compareAndSet(false, true)) {
            HeaderBiddingError error = HeaderBiddingError.AD_NETWORK_TIMED_OUT;
            String reason = android.support.v4.media.f.o(
                    new StringBuilder("Failed to retrieve token in "), timeoutMillis, " ms.");
            callback.onFailure(error, reason);
        }
    }
}
