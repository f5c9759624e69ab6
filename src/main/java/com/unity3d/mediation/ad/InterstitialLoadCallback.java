/*
 * Adapts the generic load callback to an interstitial listener. The stored ad is passed on
 * success, and on failure it is passed along with the error and the ad unit id, in the order the
 * listener expects.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.LoadError;

public final class InterstitialLoadCallback implements AdLoadCallback
{

    public final IInterstitialAdLoadListener listener;
    public final InterstitialAd ad;

    public InterstitialLoadCallback(IInterstitialAdLoadListener listener, InterstitialAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onLoaded()
    {
        listener.onInterstitialLoaded( ad);
    }

    @Override
    public void onFailedLoad(String adUnitId, LoadError error)
    {
        listener.onInterstitialFailedLoad( ad, error, adUnitId);
    }

}
