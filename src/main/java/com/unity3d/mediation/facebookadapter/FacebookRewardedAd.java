/*
 * Wraps one Audience Network rewarded video for a placement, with optional bid markup. loadAd
 * either starts SDK initialization with an AdInitListener of type 1, which resumes the load later,
 * or loads at once if the SDK is already up. Both routes end in loadWithListener with a
 * FacebookRewardedListener. showAd checks the boolean result of show. When show returns false,
 * showAd reports AD_NOT_LOADED with a fixed message and stops. When show returns true, showAd
 * reports the ad as shown itself.
 */
package com.unity3d.mediation.facebookadapter;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.mediation.RewardedAdEventHandler;
import com.unity3d.mediation.mediationadapter.ad.AdLoadCallback;
import com.unity3d.mediation.mediationadapter.ad.AdShowCallback;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdCallback;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedLoadCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.facebookadapter.facebook.AdapterSettings;
import com.unity3d.mediation.facebookadapter.facebook.FacebookAdapterConfig;

public final class FacebookRewardedAd implements RewardedAdapterAd {
    /**
     * Cast to FacebookAdapterConfig in loadAd to get the mediation service name.
     */
    public final AdapterSettings config;
    public final Context context;
    public final RewardedVideoAd rewardedVideoAd;
    /**
     * Taken from the adm parameter; null or zero-length means no bid is attached.
     */
    public final String adMarkup;
    public final String placementId;

    @Override
    public String getPlacementId()
    {
        return placementId;
    }

    public FacebookRewardedAd(
            FacebookRewardedAdFactory facebookRewardedAdFactory,
            AdapterSettings config,
            Context context,
            RewardedVideoAd rewardedVideoAd,
            String bid,
            String placementId) {

        this.config = config;
        this.context = context;
        this.rewardedVideoAd = rewardedVideoAd;
        this.adMarkup = bid;
        this.placementId = placementId;
    }

    @Override
    public void loadAd(AdLoadCallback adCb) {

        final RewardedLoadCallback loadCb = (RewardedLoadCallback)adCb;
        final FacebookRewardedListener facebookRewardedListener = new FacebookRewardedListener(this, loadCb);
        FacebookAdapterConfig adapterConfig = (FacebookAdapterConfig)this.config;

        // The context stored at construction, the activity from the factory, decides whether
        // initialization must come first.
        if (!AudienceNetworkAds.isInitialized(context)) {
            // Type 1 sends AdInitListener down its rewarded branch. Any non-zero value would do,
            // but 0 would wrongly cast this as an interstitial.
            final AdInitListener facebookInitListener = new AdInitListener(this, loadCb, facebookRewardedListener, 1);
            String mediationSvc = adapterConfig.getMediationService();
            AudienceNetworkAds.buildInitSettings(this.context)
                    .withInitListener(facebookInitListener)
                    .withMediationService(mediationSvc)
                    .initialize();
        } else {
            this.loadWithListener(facebookRewardedListener);
        }
    }

    /**
     * Called directly or from AdInitListener after a successful init; the listener reports the
     * load outcome to the wrapper's waiter.
     */
    public final void loadWithListener(RewardedVideoAdListener facebookRewardedListener) {
        RewardedVideoAd.RewardedVideoAdLoadConfigBuilder cfg =
                this.rewardedVideoAd
                        .buildLoadAdConfig()
                        .withAdListener(facebookRewardedListener);

        // Non-empty markup is attached with withBid for a bidding load. Otherwise the same builder
        // is used without it.
        if (this.adMarkup != null && !this.adMarkup.isEmpty()) {
            this.rewardedVideoAd
                    .loadAd(cfg.withBid(this.adMarkup).build());
        } else {
            this.rewardedVideoAd
                    .loadAd(cfg.build());
        }
    }

    @Override
    public void showAd(Activity activity, AdShowCallback showCb) {
        // The callback must also be a RewardedAdEventHandler, because both result branches cast to
        // it.
        RewardedAdCallback eventCb = (RewardedAdCallback) showCb;

        FacebookRewardedEventListener facebookRewardedEventListener
                = new FacebookRewardedEventListener(this, eventCb);

        this.rewardedVideoAd
                .buildLoadAdConfig()
                .withAdListener(facebookRewardedEventListener)
                .build();

        // onAdShown below fires right after show returns true, not from an SDK callback.
        if (!this.rewardedVideoAd.show()) {
            ((RewardedAdEventHandler) eventCb).onAdShowFailed(AdapterShowError.AD_NOT_LOADED,
                    "Facebook rewarded video is not loaded or has expired.");
            // Returning here keeps a failed show from also reporting onAdShown.
            return;
        }

        ((RewardedAdEventHandler) eventCb).onAdShown();
    }
}
