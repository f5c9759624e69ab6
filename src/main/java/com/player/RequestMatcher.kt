package com.player

import android.webkit.WebResourceRequest

/**
 * Matches a request's URL against a rule (a regular expression). With a tag, only main-frame
 * requests (navigations) are matched.
 */
object RequestMatcher {
    @JvmStatic
    fun matches(rule: String, request: WebResourceRequest, tag: String?): Boolean {
        // Only whether a tag is present matters; its value is never read.
        if (tag != null && !request.isForMainFrame) return false
        return try {
            // A match anywhere in the URL counts, so a rule must anchor itself to match the whole
            // URL.
            Regex(rule).containsMatchIn(request.url.toString())
        } catch (e: IllegalArgumentException) {
            // A rule that is no valid expression matches nothing.
            false
        }
    }
}
