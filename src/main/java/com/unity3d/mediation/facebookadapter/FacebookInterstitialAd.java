/*
 * Wraps one Audience Network interstitial for a placement, with optional bid markup. loadAd checks
 * whether the SDK is initialized. If it is not, loadAd starts initialization with an
 * AdInitListener that resumes the load once the SDK calls back; if it is, the load starts at once.
 * Both routes end in loadWithListener, which attaches a FacebookInterstitialListener to report the
 * load result. showAd builds a config carrying a FacebookInterstitialEventListener and then calls
 * show on the SDK ad.
 */
package com.unity3d.mediation.facebookadapter;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.mediation.mediationadapter.ad.AdLoadCallback;
import com.unity3d.mediation.mediationadapter.ad.AdShowCallback;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialLoadCallback;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialShowCallback;
import com.unity3d.mediation.facebookadapter.facebook.AdapterSettings;
import com.unity3d.mediation.facebookadapter.facebook.FacebookAdapterConfig;

public final class FacebookInterstitialAd implements InterstitialAdapterAd {
    /**
     * loadAd casts this to FacebookAdapterConfig to read the mediation service name.
     */
    public final AdapterSettings config;
    public final Context context;
    public final InterstitialAd interstitialAd;
    /**
     * Taken from the adm parameter. A null or zero-length value produces a load without a bid.
     */
    public final String adMarkup;
    public final String placementId;

    @Override
    public String getPlacementId() {
        return this.placementId;
    }

    public FacebookInterstitialAd(
            FacebookInterstitialAdFactory facebookInterstitialAdFactory,
            AdapterSettings config,
            Context context,
            InterstitialAd interstitialAd,
            String bid,
            String placementId) {

        this.config = config;
        this.context = context;
        this.interstitialAd = interstitialAd;
        this.adMarkup = bid;
        this.placementId = placementId;
    }

    @Override
    public void loadAd(AdLoadCallback adCb) {
        final InterstitialLoadCallback loadCb = (InterstitialLoadCallback)adCb;
        final FacebookInterstitialListener facebookInterstitialListener = new FacebookInterstitialListener(this, loadCb);
        FacebookAdapterConfig adapterConfig = (FacebookAdapterConfig)this.config;
        // Initialization is asynchronous, so the load is handed to an AdInitListener with type 0.
        // It runs only after the SDK calls back.
        if (!AudienceNetworkAds.isInitialized(this.context)) {
            final AdInitListener facebookInitListener =
                    new AdInitListener(this, loadCb, facebookInterstitialListener, 0);

            // The mediation service name from the shared config is given to the SDK at init time.
            String mediationSvc = adapterConfig.getMediationService();
            AudienceNetworkAds.buildInitSettings(this.context)
                    .withInitListener(facebookInitListener)
                    .withMediationService(mediationSvc)
                    .initialize();
        } else {
            this.loadWithListener(facebookInterstitialListener);
        }
    }

    /**
     * Public so that AdInitListener can call it once initialization succeeds.
     */
    public final void loadWithListener(InterstitialAdListener facebookInterstitialListener) {
        InterstitialAd.InterstitialAdLoadConfigBuilder cfg =
                this.interstitialAd
                        .buildLoadAdConfig()
                        .withAdListener(facebookInterstitialListener);

        // Non-empty markup is attached with withBid for a bidding load. Otherwise the same builder
        // is used without a bid.
        if (this.adMarkup != null && !this.adMarkup.isEmpty()) {
            this.interstitialAd
                    .loadAd(cfg.withBid(this.adMarkup).build());
        } else {
            this.interstitialAd
                    .loadAd(cfg.build());
        }
    }

    @Override
    public void showAd(Activity activity, AdShowCallback showCb) {
        // The cast assumes the show callback also implements InterstitialShowCallback; any other
        // type throws ClassCastException here.
        InterstitialShowCallback eventCb = (InterstitialShowCallback) showCb;

        FacebookInterstitialEventListener facebookInterstitialEventListener = new FacebookInterstitialEventListener(this, eventCb);

        this.interstitialAd
                .buildLoadAdConfig()
                .withAdListener(facebookInterstitialEventListener)
                .build();

        this.interstitialAd.show();
    }
}
