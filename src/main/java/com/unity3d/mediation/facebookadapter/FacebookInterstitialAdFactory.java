/*
 * Creates FacebookInterstitialAd objects from mediation parameters. It reads placementId and adm,
 * then builds the SDK InterstitialAd for that placement on the given activity.
 */
package com.unity3d.mediation.facebookadapter;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.unity3d.mediation.mediationadapter.AdapterParameters;
import com.unity3d.mediation.mediationadapter.ad.AdapterAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapter;
import com.unity3d.mediation.facebookadapter.facebook.AdapterSettings;
import com.unity3d.mediation.facebookadapter.facebook.FacebookAdapterConfig;

public final class FacebookInterstitialAdFactory implements InterstitialAdapter {
    public final AdapterSettings config;

    @Override
    public AdapterAd createAd(Activity activity, AdapterParameters params) {
        String placementId = params.getParameter("placementId");
        String bid = params.getParameter("adm");
        FacebookAdapterConfig adapterConfig = (FacebookAdapterConfig)this.config;
        // Parameters are passed to the config this factory holds, which FacebookTokenProvider also
        // fills when the no-argument constructor is used.
        adapterConfig.setParameters(params);
        // The activity doubles as the SDK context and is kept by the wrapper for the later init
        // check.
        InterstitialAd interstitialAd = new InterstitialAd(activity,placementId);
        return new FacebookInterstitialAd(this, adapterConfig, activity, interstitialAd, bid, placementId);
    }

    public FacebookInterstitialAdFactory(AdapterSettings config) {
        this.config = config;
    }

    public FacebookInterstitialAdFactory() {
        // Binds to the static FacebookAdapterConfig.companion instead of a private config.
        this(FacebookAdapterConfig.companion);
    }
}
