/*
 * Reports the outcome of an interstitial load to the LoadWaiter held by the
 * InterstitialAdapterWrapper that the callback is cast to. Display-time callbacks are left empty
 * because FacebookInterstitialEventListener handles them.
 */
package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.mediation.InterstitialAdapterWrapper;
import com.unity3d.mediation.facebookadapter.facebook.FacebookErrorMapper;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialLoadCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.waterfallservice.LoadWaiter;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final InterstitialLoadCallback callback;

    public FacebookInterstitialListener(
            FacebookInterstitialAd facebookInterstitialAd,
            InterstitialLoadCallback loadCb) {

        this.callback = loadCb;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        InterstitialAdapterWrapper wrapper = (InterstitialAdapterWrapper) callback;
        LoadWaiter waiter = wrapper.loadWaiter;
        // The flag and the ad are written before countDown. A thread released from the latch's
        // await therefore sees both values.
        waiter.loaded = true;
        // The waiter receives the wrapper's adapterAd, not the SDK Ad passed to this callback.
        waiter.loadedAd = wrapper.adapterAd;
        waiter.latch.countDown();
    }

    @Override
    public void onAdClicked(Ad ad)
    {
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad)
    {
    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        AdapterError adapterErr;
        // Example: 1001 maps to NO_FILL, 1002 to TOO_MANY_REQUESTS, and any other code to
        // ADAPTER_AD_NETWORK_ERROR.
        switch (error.getErrorCode()) {
            case 1001:// no fill
                adapterErr = AdapterError.NO_FILL;
                break;
            case 1002 :
                adapterErr = AdapterError.TOO_MANY_REQUESTS;
                break;
            default :
                adapterErr = AdapterError.ADAPTER_AD_NETWORK_ERROR;
        }
        // Failure is reported through onFailure, not by setting waiter fields directly as
        // onAdLoaded does.
        String msg = FacebookErrorMapper.map(error);
        ((InterstitialAdapterWrapper) callback).loadWaiter.onFailure(adapterErr, msg);

    }
}
