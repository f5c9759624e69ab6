/*
 * Handles SDK setup and bidding tokens for this network. initialize copies the parameters into the
 * shared companion config. If the SDK is not running, initialize starts it with a
 * FacebookInitListener and then starts a background thread; if the SDK is already running, it
 * reports success right away. requestHeaderBiddingToken also tries to start that thread. It then
 * reads the token without waiting and returns it, or fails with NO_TOKEN. The thread runs an e0
 * built from this provider, 25 and the context.
 */
package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.exoplayer2.video.e0;
import com.unity3d.mediation.InitializationCallback;
import com.unity3d.mediation.TimeoutAwareCallback;
import com.unity3d.mediation.facebookadapter.facebook.FacebookAdapterConfig;
import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.mediationadapter.AdapterParameters;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.errors.HeaderBiddingError;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The token starts null. initStarted lets at most one background thread start per instance,
 * whether initialize or requestHeaderBiddingToken gets there first.
 */
public final class FacebookTokenProvider implements MediationAdapter {
    /**
     * Atomic so a value stored from another thread is visible to requestHeaderBiddingToken without
     * locking.
     */
    public final AtomicReference<String> token;
    public final AtomicBoolean initStarted;

    public FacebookTokenProvider() {
        this.token = new AtomicReference<>(null);
        this.initStarted = new AtomicBoolean(false);
    }

    @Override
    public final void initialize(final Context context, final InitializationCallback callback, AdapterParameters adapterParams) {

        final FacebookAdapterConfig config = FacebookAdapterConfig.companion;
        // Written before init so that getMediationService reads these parameters. The ad factories
        // share this same companion config.
        config.setParameters(adapterParams);

        try {
            if (!AudienceNetworkAds.isInitialized(context)) {

                FacebookInitListener initListener = new FacebookInitListener(callback);
                String mediationSvc = config.getMediationService();
                AudienceNetworkAds.buildInitSettings(context).
                        withInitListener(initListener).
                        withMediationService(mediationSvc).
                        initialize();
            } else {
                // An SDK that is already initialized succeeds at once and returns before the
                // thread start below; requestHeaderBiddingToken starts that thread later.
                callback.onSuccess();
                return;
            }

            // Reached only when initialization was just requested. compareAndSet makes a repeated
            // initialize or a racing token request skip a second start.
            if (this.initStarted.compareAndSet(false, true)) {
                (new Thread(new e0(this, 25, context))).start();
            }

        } catch (Throwable e) {
            // Any throwable is logged as a warning and swallowed. The callback is not invoked on
            // this path.
            MediationLogger.warn("Failed to initialize Facebook Audience Network with an exception: " + e.getMessage());
        }
    }

    @Override
    public final void requestHeaderBiddingToken(Context context, TimeoutAwareCallback callback) {
        // Runs before the token read, and the read does not wait for the thread it may have just
        // started.
        if (this.initStarted.compareAndSet(false, true)) {
            new Thread(new e0(this, 25, context)).start();
        }

        String currentToken = this.token.get();
        // Null and zero-length values both yield NO_TOKEN; any other value is passed to onSuccess.
        if (currentToken != null && currentToken.length() != 0) {
            callback.onSuccess(this.token.get());
        } else {
            callback.onFailure(HeaderBiddingError.NO_TOKEN, "Facebook returned a null or empty token.");
        }

    }
}
