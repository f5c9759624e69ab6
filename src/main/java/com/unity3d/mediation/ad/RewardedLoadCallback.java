/*
 * Adapts the generic load callback to a rewarded-ad listener. Success and failure are both
 * forwarded with the stored ad, and on failure the error comes before the ad unit id.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.IRewardedAdLoadListener;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.LoadError;

public final class RewardedLoadCallback implements AdLoadCallback
{

    public final IRewardedAdLoadListener listener;
    public final RewardedAd ad;

    public RewardedLoadCallback(IRewardedAdLoadListener listener, RewardedAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onLoaded() {
        listener.onRewardedLoaded(ad);
    }

    @Override
    public void onFailedLoad(String adUnitId, LoadError error) {
        listener.onRewardedFailedLoad(ad, error, adUnitId);
    }

}
