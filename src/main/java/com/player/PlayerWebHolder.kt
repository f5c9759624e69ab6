package com.player

import android.webkit.WebView

/**
 * Ties one web player together: the hosting screen, its WebView and the config last loaded.
 */
class PlayerWebHolder {
    var callback: PlayerCallback? = null
    var webView: WebView? = null
    var config: PlayerConfig? = null

    /**
     * Every holder shares one bridge, and a newer registration replaces the older one.
     */
    companion object {
        /**
         * The bridge of the page that registered last; script results are read against it.
         */
        @JvmField
        var bridge: PlayerBridge? = null
    }
}
