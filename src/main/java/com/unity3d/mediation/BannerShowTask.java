/*
 * Places a loaded banner view into its BannerAdView and reports the result. run registers a
 * visibility tracker that follows the view's window attachment and stores it on the banner. It
 * then adds the view and notifies the banner's listener that the ad loaded or refreshed. Finally
 * it moves the state machine to SHOWING if the banner is already attached to a window. If addView
 * throws, the stored waterfall, configuration and timing data are passed to handleLoadFailure
 * instead. Because it changes the view hierarchy, run has to execute on the thread that owns those
 * views.
 */
package com.unity3d.mediation;

import android.view.View;

import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.utilities.ViewVisibilityTracker;
import com.unity3d.mediation.waterfallservice.Waterfall;

public final class BannerShowTask implements Runnable {
    @NonNull
    public final BannerShowParams params;

    @NonNull
    public final View view;

    public final Waterfall waterfall;

    public final Sdk.ConfigurationResponse configuration;

    @NonNull
    public final AdObjectData adUnit;

    public final TrackingInfo trackingInfo;

    /**
     * Passed unchanged to handleLoadFailure when adding the view fails.
     */
    public final long loadStartTime;

    /**
     * Chooses the listener call: 1 reports a first load, while for example 2 reports a refresh.
     */
    public final int loadCount;

    public BannerShowTask(@NonNull final BannerShowParams params,
            @NonNull final View view,
            final Waterfall waterfall,
            final Sdk.ConfigurationResponse configuration,
            @NonNull final AdObjectData adUnit,
            final TrackingInfo trackingInfo,
            final long loadStartTime,
            final int loadCount) {
        this.params = params;
        this.view = view;
        this.waterfall = waterfall;
        this.configuration = configuration;
        this.adUnit = adUnit;
        this.trackingInfo = trackingInfo;
        this.loadStartTime = loadStartTime;
        this.loadCount = loadCount;
    }

    @Override
    public void run() {
        ViewVisibilityTracker visibilityTracker = new ViewVisibilityTracker(view);
        // The attach listener is registered before addView, so if adding the view attaches it to a
        // window, startTracking runs immediately.
        view.addOnAttachStateChangeListener(new AttachStateListener(params, visibilityTracker));
        BannerAdView bannerView = params.bannerView;
        // Setting the reference replaces any tracker stored by an earlier show.
        bannerView.visibilityTracker.set(visibilityTracker);
        // If adding the view fails, it is handled as a load failure with UNKNOWN, and the listener
        // below is not notified.
        try {
            bannerView.addView(view);
        } catch (Exception e) {
            MediationLogger.error("BannerAdView show failure.", e);
            params.bannerView.handleLoadFailure(waterfall, configuration, adUnit, trackingInfo,
                    loadStartTime, loadCount, LoadError.UNKNOWN, e.getMessage());
            return;
        }
        // The listener is read once into a local, and when it is null no notification is sent but
        // the state transition below still runs.
        IBannerAdViewListener listener = bannerView.listener;
        if (listener != null) {
            // Any load after the first one is reported as a refresh.
            if (loadCount > 1) {
                listener.onBannerAdViewRefreshed(bannerView, null, null);
            } else {
                listener.onBannerAdViewLoaded(bannerView);
            }
        }
        // A banner not attached to a window keeps its current state here.
        if (bannerView.isAttachedToWindow()) {
            bannerView.stateMachine.transitionTo(AdState.SHOWING);
        }
    }
}
