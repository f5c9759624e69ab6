/*
 * Abstract factory that builds a RewardAd from a given Context and NetworkConfig.
 */
package com.google.android.ad.reward;

import android.content.Context;

import com.google.android.ad.caiao.NetworkConfig;

public abstract class RewardAdFactory {
    public abstract RewardAd createAd(Context context, NetworkConfig networkConfig);
}
