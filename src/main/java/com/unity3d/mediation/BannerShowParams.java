/*
 * Holds everything needed to show one banner load: the view, its waterfall and configuration, the
 * ad unit, tracking info, load timeout, attempt index and session id. Every field is final and set
 * once in the constructor, and only bannerView, adUnit and sessionId are marked non-null.
 */
package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.waterfallservice.Waterfall;

/**
 * The parameters from the {@link BannerAdView} needed to show an ad.
 */
public final class BannerShowParams {
    @NonNull
    public final BannerAdView bannerView;

    public final Waterfall waterfall;

    public final Sdk.ConfigurationResponse configuration;

    @NonNull
    public final AdObjectData adUnit;

    public final TrackingInfo trackingInfo;

    public final long loadTimeoutMillis;

    public final int attemptIndex;

    @NonNull
    public final String sessionId;

    /**
     * No checks are made here; the androidx nullness annotations are not enforced at runtime.
     */
    public BannerShowParams(@NonNull final BannerAdView bannerView,
            final Waterfall waterfall,
            final Sdk.ConfigurationResponse configuration,
            @NonNull final AdObjectData adUnit,
            final TrackingInfo trackingInfo,
            final long loadTimeoutMillis,
            final int attemptIndex,
            @NonNull final String sessionId) {
        this.bannerView = bannerView;
        this.waterfall = waterfall;
        this.configuration = configuration;
        this.adUnit = adUnit;
        this.trackingInfo = trackingInfo;
        this.loadTimeoutMillis = loadTimeoutMillis;
        this.attemptIndex = attemptIndex;
        this.sessionId = sessionId;
    }
}
