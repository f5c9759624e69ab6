/*
 * Reports the outcome of a rewarded video load to the LoadWaiter held by the
 * RewardedAdapterWrapper that the callback is cast to. Playback and display callbacks are left
 * empty because FacebookRewardedEventListener handles them.
 */
package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.mediation.RewardedAdapterWrapper;
import com.unity3d.mediation.facebookadapter.facebook.FacebookErrorMapper;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedLoadCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.waterfallservice.LoadWaiter;

public final class FacebookRewardedListener implements RewardedVideoAdListener {
    public final RewardedLoadCallback callback;

    public FacebookRewardedListener(
            FacebookRewardedAd facebookRewardedAd,
            RewardedLoadCallback loadCb) {

        this.callback = loadCb;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        RewardedAdapterWrapper wrapper = (RewardedAdapterWrapper) callback;
        LoadWaiter waiter = wrapper.loadWaiter;
        // Both fields are written before countDown. A thread released from the latch's await sees
        // the flag and the ad together.
        waiter.loaded = true;
        // The waiter receives the wrapper's adapterAd rather than the SDK Ad argument.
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
    public void onRewardedVideoCompleted()
    {
    }

    @Override
    public void onRewardedVideoClosed()
    {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        final AdapterError adapterErr;
        switch (error.getErrorCode()) {
            // Example: 1001 maps to NO_FILL, 1002 to TOO_MANY_REQUESTS, and any other code to
            // ADAPTER_AD_NETWORK_ERROR.
            case 1001:// no fill
                adapterErr = AdapterError.NO_FILL;
                break;
            case 1002 :
                adapterErr = AdapterError.TOO_MANY_REQUESTS;
                break;
            default :
                adapterErr = AdapterError.ADAPTER_AD_NETWORK_ERROR;
        }
        // Failure goes through onFailure rather than writing waiter fields as onAdLoaded does.
        String msg = FacebookErrorMapper.map(error);
        ((RewardedAdapterWrapper) callback).loadWaiter.onFailure(adapterErr, msg);
    }
}
