/*
 * Entry point the mediation layer queries for this network's name and version strings and for its
 * helper objects. Those helpers are a token provider that handles SDK setup and bidding tokens,
 * plus factories for interstitial and rewarded ads. Every getter returns a fresh instance, so
 * nothing is shared through these calls themselves.
 */
package com.unity3d.mediation.facebookadapter;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterBase;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapter;

public final class FacebookAdapter extends AdapterBase {
    /**
     * Built once when the class loads and exposed as a static.
     */
    public static final FacebookAdapterUtils companion = new FacebookAdapterUtils(null);

    public static final AdNetwork network;

    public FacebookAdapter()
    {
    }

    @Override
    public final String getAdapterName()
    {
        return "6.11.0";
    }

    @Override
    public final String getSdkVersion() {
        return "1.1.1";
    }

    @Override
    public final MediationAdapter getMediationAdapter() {
        // A new provider per call means each one has its own token and its own start flag.
        return new FacebookTokenProvider();
    }

    @Override
    public final InterstitialAdapter getInterstitialAdapter() {
        // The no-argument factory constructors bind to FacebookAdapterConfig.companion, so both
        // factories share one config object.
        return new FacebookInterstitialAdFactory();
    }

    @Override
    public final RewardedAdapter getRewardedAdapter() {
        return new FacebookRewardedAdFactory();
    }

    static {
        // Set once when the class loads, tagging this adapter as the FACEBOOK network.
        network = AdNetwork.FACEBOOK;
    }
}
