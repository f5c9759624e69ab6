package com

import android.content.Context
import com.google.android.ad.impl.ConfigImpl

internal open class AdBanner(context: Context) : ConfigImpl(context)
