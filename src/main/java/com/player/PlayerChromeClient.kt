package com.player

import android.graphics.Bitmap
import android.webkit.WebChromeClient

/**
 * Chrome client of the web player: the video element shows no poster of its own before playback
 * (the app draws its own overlay).
 */
class PlayerChromeClient : WebChromeClient() {
    /**
     * A new 1×1 ARGB_8888 bitmap is fully transparent, so nothing shows as the poster.
     */
    override fun getDefaultVideoPoster(): Bitmap? =
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}
