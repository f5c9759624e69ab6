/*
 * Creates a MaxAppOpenAdapter for the given context and network config, returned as a plain
 * BaseAdController.
 */
package com.google.android.ad.aoa.adapters

import android.content.Context
import com.google.android.ad.base.AdProviderFactory
import com.google.android.ad.base.BaseAdController
import com.google.android.ad.caiao.NetworkConfig

class MaxAppOpenAdapterFactory : AdProviderFactory() {
    override fun createProvider(context: Context, adConfig: NetworkConfig): BaseAdController {
        return MaxAppOpenAdapter(context, adConfig)
    }
}
