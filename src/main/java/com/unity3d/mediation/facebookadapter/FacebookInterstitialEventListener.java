/*
 * Turns Audience Network interstitial display callbacks into mediation show events. Clicks,
 * impressions, display, dismissal and errors each go to the InterstitialEventCallback that the
 * stored callback is cast to. Load success is ignored here, because FacebookInterstitialListener
 * reports loads.
 */
package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.mediation.InterstitialEventCallback;
import com.unity3d.mediation.facebookadapter.facebook.FacebookErrorMapper;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialShowCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

public final class FacebookInterstitialEventListener implements InterstitialAdListener {
    public final InterstitialShowCallback callback;

    public FacebookInterstitialEventListener(
            FacebookInterstitialAd facebookInterstitialAd,
            InterstitialShowCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad)
    {
        ((InterstitialEventCallback) this.callback).onAdClicked();
    }

    /**
     * An impression is reported separately from onAdShown, which comes from
     * onInterstitialDisplayed.
     */
    @Override
    public void onLoggingImpression(Ad ad)
    {
        ((InterstitialEventCallback) this.callback).onAdImpression();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad)
    {
        ((InterstitialEventCallback) this.callback).onAdShown();
    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        ((InterstitialEventCallback) this.callback).onAdDismissed();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        AdapterShowError adapterErr;
        switch (error.getErrorCode()) {
            // Code 1001 becomes AD_NOT_LOADED. Every other code, for example 1002, becomes
            // AD_NETWORK_ERROR.
            case 1001:
                adapterErr = AdapterShowError.AD_NOT_LOADED;
                break;
            default :
                adapterErr = AdapterShowError.AD_NETWORK_ERROR;
        }
        // FacebookErrorMapper also formats the messages for the load listeners.
        String msg = FacebookErrorMapper.map(error);
        ((InterstitialEventCallback) callback).onAdShowFailed(adapterErr, msg);

    }
}
