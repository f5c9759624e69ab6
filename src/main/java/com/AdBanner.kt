package com

import android.content.Context
import com.google.android.ad.impl.BaseAd

open class AdBanner(context: Context) : BaseAd(context)
