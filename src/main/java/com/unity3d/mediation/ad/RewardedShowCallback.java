/*
 * Forwards a show failure to the rewarded-ad show listener with the stored ad attached; the error
 * and details pass through unchanged.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.ShowError;

public final class RewardedShowCallback implements AdShowCallback {

    public final IRewardedAdShowListener listener;
    public final RewardedAd ad;

    public RewardedShowCallback(IRewardedAdShowListener listener, RewardedAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onFailedShow(ShowError error, String details) {
        listener.onRewardedFailedShow(ad, error, details);
    }

}
