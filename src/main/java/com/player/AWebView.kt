package com.player

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView of the web player layout.
 */
class AWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
