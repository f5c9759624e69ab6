/*
 * Wraps one BannerAdView so banner event tasks can reach it through a BannerEventListener.
 */
package com.unity3d.mediation;

public final class BannerAdViewHolder implements BannerEventListener {
    public final BannerAdView bannerAdView;

    public BannerAdViewHolder(BannerAdView bannerAdView) {
        this.bannerAdView = bannerAdView;
    }
}
