/*
 * Creates an AdMobAppOpenAdapter for the given context and network config, so callers receive it
 * as a plain BaseAdController.
 */
package com.google.android.ad.aoa.adapters

import android.content.Context
import com.google.android.ad.base.AdProviderFactory
import com.google.android.ad.base.BaseAdController
import com.google.android.ad.caiao.NetworkConfig

class AdMobAppOpenAdapterFactory : AdProviderFactory() {
    override fun createProvider(context: Context, adConfig: NetworkConfig): BaseAdController {
        return AdMobAppOpenAdapter(context, adConfig)
    }
}
