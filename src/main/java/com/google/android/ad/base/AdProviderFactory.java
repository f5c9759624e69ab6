/*
 * Abstract factory that turns one network's config and a context into an ad controller.
 */
package com.google.android.ad.base;

import android.content.Context;

import com.google.android.ad.caiao.NetworkConfig;

public abstract class AdProviderFactory {
    public abstract BaseAdController createProvider(Context context, NetworkConfig networkConfig);
}
