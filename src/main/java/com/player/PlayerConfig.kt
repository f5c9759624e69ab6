package com.player

/**
 * One source as the web player loads it: the page (url, or an inline body with the url as its
 * base), how to fetch it, the scripts run at page and activity start/stop, and the request rules.
 * A request matching ignoreUrlRegex loads normally; one matching blockUrlRegex is blocked.
 */
data class PlayerConfig(
    val url: String = "about:blank",
    val userAgent: String? = null,
    val headers: Map<String, String>? = null,
    val mimeType: String? = null,
    val encoding: String? = null,
    val body: String? = null,
    val avatarImage: String? = null,
    val mediaPlaybackRequiresUserGesture: Boolean = false,
    val onActivityStop: String? = null,
    val onActivityStart: String? = null,
    val ignoreUrlRegex: String? = null,
    val blockUrlRegex: String? = null,
    val sources: List<*>? = null,
    val jsForStateStart: String? = null,
    val jsForStateFinish: String? = null,
    val jsToGetCurrentTime: String = "",
    val jsToSeek: String = "",
    val jsForDurationGetting: String = "",
    val jsToPlayOrPause: String = ""
)
