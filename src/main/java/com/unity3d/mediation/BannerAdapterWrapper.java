/*
 * Groups the three objects used to handle a banner load: the BannerAdLoader, the LoadWaiter for
 * the waterfall and the adapter's banner listener. It only stores these references.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapterListener;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerLoadCallback;
import com.unity3d.mediation.waterfallservice.LoadWaiter;

public final class BannerAdapterWrapper implements BannerLoadCallback
{
    public final BannerAdLoader loaderContext;

    public final BannerAdapterListener bannerListener;

    public final LoadWaiter waterfallInfo;

    public BannerAdapterWrapper( BannerAdLoader loaderContext, LoadWaiter waterfallInfo, BannerAdapterListener bannerListener)
    {
        this.loaderContext = loaderContext;
        this.waterfallInfo = waterfallInfo;
        this.bannerListener = bannerListener;
    }

}
