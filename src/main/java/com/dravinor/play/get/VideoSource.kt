package com.dravinor.play.get

/**
 * One way to get an episode's stream: a direct URL, or a page (url, or data loaded with url as its
 * base) that WebSourceLoader reads the stream from. tried marks it as used.
 */
class VideoSource(
    val url: String = "",
    val directUrl: String? = null,
    val data: String? = null,
    val headers: Map<String, String>? = null,
    val mimeType: String? = null,
    val encoding: String? = null,
) {
    /**
     * Transient, so it is left out whenever the source is serialized.
     */
    @Transient
    var tried = false
}
