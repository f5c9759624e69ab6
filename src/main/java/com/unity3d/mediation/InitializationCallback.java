package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.mediationadapter.AdapterInitializationListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An adapter initialization intermediary that updates the initialization state of
 * {@link AdapterInfo} before notifying the wrapped {@link AdapterInitializationListener}.
 *
 * @see AdapterInfo
 */
public final class InitializationCallback implements AdapterInitializationListener {
    /**
     * Updates the adapter's initialization state before forwarding each outcome to the wrapped
     * listener.
     */
    @NonNull
    public final AdapterInfo initializationState;
    public final AdapterInitializationListener callback;

    public InitializationCallback(@NonNull final AdapterInfo initializationState,
            final AdapterInitializationListener callback) {
        this.initializationState = initializationState;
        this.callback = callback;
    }

    @Override
    public void onFailed(final AdapterError error, final String reason) {
        // A failure is recorded as FAILED whatever the prior state was.
        initializationState.initState.set(AdapterInitializationState.FAILED);
        callback.onFailed(error, reason);
    }

    @Override
    public void onSuccess() {
        final AtomicReference<AdapterInitializationState> ref =
                initializationState.initState;

        // Only an adapter that is still initializing moves to initialized; the listener is
        // notified in every case.
        while (!ref.compareAndSet(AdapterInitializationState.INITIALIZING,
                AdapterInitializationState.INITIALIZED)
                && ref.get() == AdapterInitializationState.INITIALIZING) {
        }

        callback.onSuccess();
    }
}
