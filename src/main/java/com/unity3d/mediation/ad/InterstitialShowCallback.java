/*
 * Forwards a show failure to the interstitial show listener with the stored ad attached; the error
 * and details pass through unchanged, and no other show event is handled.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.ShowError;

public final class InterstitialShowCallback implements AdShowCallback {

    public final IInterstitialAdShowListener listener;
    public final InterstitialAd ad;

    public InterstitialShowCallback(IInterstitialAdShowListener listener, InterstitialAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onFailedShow(ShowError error, String details) {
        listener.onInterstitialFailedShow(ad, error, details);
    }

}
