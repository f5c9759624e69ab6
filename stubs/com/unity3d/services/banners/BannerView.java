package com.unity3d.services.banners;

import android.content.Context;
import android.widget.RelativeLayout;

/** Stand-in for Unity Ads' BannerView: a plain container for a banner. */
public class BannerView extends RelativeLayout {
    public BannerView(Context context) {
        super(context);
    }
}
