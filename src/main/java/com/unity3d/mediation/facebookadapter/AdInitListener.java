/*
 * Bridges Audience Network SDK initialization to an ad load that is waiting on it.
 * FacebookInterstitialAd and FacebookRewardedAd build one when the SDK is not yet initialized,
 * passing themselves, their load callback, their load listener and a type code. When the SDK
 * reports back, onInitialized either resumes the load through loadWithListener or sends an
 * initialization error to the wrapper's load waiter. The type code decides which casts are
 * applied, so the three object fields must all belong to the same ad kind.
 */
package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.AdListener;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.mediation.InterstitialAdapterWrapper;
import com.unity3d.mediation.RewardedAdapterWrapper;
import com.unity3d.mediation.mediationadapter.ad.AdapterAd;
import com.unity3d.mediation.mediationadapter.ad.AdLoadCallback;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialLoadCallback;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedLoadCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;

public final class AdInitListener implements AudienceNetworkAds.InitListener {
    public final AdLoadCallback ad;
    public final AdListener listener;
    public final AdapterAd adapterAd;
    /**
     * 0 selects the interstitial branch. Any other value is treated as rewarded;
     * FacebookRewardedAd passes 1.
     */
    public final int type;

    public AdInitListener(AdapterAd adapterAd,
                          AdLoadCallback ad,
                          AdListener listener,
                          int type) {

        this.type = type;
        this.adapterAd = adapterAd;
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
        AdapterError err;
        switch (this.type) {
            case 0 : {
                final FacebookInterstitialAd interstitialAd = (FacebookInterstitialAd)this.adapterAd;
                final InterstitialLoadCallback interstitialCb = (InterstitialLoadCallback)this.ad;
                final InterstitialAdListener interstitialListener = (InterstitialAdListener)this.listener;
                // On failure the SDK message is appended to a fixed prefix and the load never
                // starts. The waiter gets its failure here instead of from the load listener.
                if (!result.isSuccess()) {
                    err = AdapterError.INITIALIZATION_ERROR;
                    final String msg = "Facebook Interstitial Initialization Failed: " + result.getMessage();
                    ((InterstitialAdapterWrapper)interstitialCb).loadWaiter.onFailure(err, msg);
                } else {
                    // Success resumes the load that FacebookInterstitialAd.loadAd deferred; from
                    // here FacebookInterstitialListener reports the outcome.
                    interstitialAd.loadWithListener(interstitialListener);
                }
                return;
            }

            // Any type other than 0 lands here. These casts throw ClassCastException if the fields
            // were built for an interstitial.
            default: {
                final FacebookRewardedAd rewardedAd = (FacebookRewardedAd)this.adapterAd;
                final RewardedLoadCallback rewardedCb = (RewardedLoadCallback)this.ad;
                final RewardedVideoAdListener rewardedListener = (RewardedVideoAdListener)this.listener;
                // Same failure handling as the interstitial branch, with a rewarded prefix on the
                // message.
                if (!result.isSuccess()) {
                    err = AdapterError.INITIALIZATION_ERROR;
                    final String msg = "Facebook Rewarded Initialization Failed: " + result.getMessage();
                    ((RewardedAdapterWrapper)rewardedCb).loadWaiter.onFailure(err, msg);
                } else {
                    rewardedAd.loadWithListener(rewardedListener);
                }
            }
        }

    }
}
