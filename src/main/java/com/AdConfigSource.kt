/*
 * Subclasses ConfigImpl unchanged, keeping it open and internal to this module.
 */
package com

import android.content.Context
import com.google.android.ad.impl.ConfigImpl

internal open class AdConfigSource(context: Context) : ConfigImpl(context)
