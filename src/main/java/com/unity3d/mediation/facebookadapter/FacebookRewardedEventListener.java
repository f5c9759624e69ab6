/*
 * Turns Audience Network rewarded video callbacks into mediation events on the
 * RewardedAdEventHandler that the stored callback is cast to. Clicks, impressions, completion,
 * closing and errors each map to one handler call. There is no shown event here, because
 * FacebookRewardedAd.showAd reports that itself.
 */
package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.mediation.RewardedAdEventHandler;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.facebookadapter.facebook.FacebookErrorMapper;
import com.unity3d.mediation.facebookadapter.facebook.FacebookRewardItem;

public final class FacebookRewardedEventListener implements RewardedVideoAdListener {
    public final RewardedAdCallback callback;

    public FacebookRewardedEventListener(
            FacebookRewardedAd facebookRewardedAd,
            RewardedAdCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad)
    {
        ((RewardedAdEventHandler) this.callback).onAdClicked();
    }

    /**
     * An impression is reported as the ad having started.
     */
    @Override
    public void onLoggingImpression(Ad ad)
    {
        ((RewardedAdEventHandler) this.callback).onAdStarted();
    }

    @Override
    public void onRewardedVideoCompleted()
    {
        // A fresh reward item is built on each completion; nothing from the SDK is copied into it.
        FacebookRewardItem reward = new FacebookRewardItem();
        ((RewardedAdEventHandler) callback).onUserRewarded(reward);
    }

    @Override
    public void onRewardedVideoClosed()
    {
        ((RewardedAdEventHandler) this.callback).onAdClosed();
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
        // Formatted by FacebookErrorMapper, the same helper the load listeners use.
        String msg = FacebookErrorMapper.map(error);
        ((RewardedAdEventHandler) callback).onAdShowFailed(adapterErr, msg);
    }
}
