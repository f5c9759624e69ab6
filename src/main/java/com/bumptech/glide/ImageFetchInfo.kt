package com.bumptech.glide

import com.google.android.api3.ApiResult
import com.google.android.gms.internal.consent_sdk.JsonFields

/**
 * The server's answer on how to fetch an image: the URL, the HTTP method, extra headers and an
 * optional body.
 */
class ImageFetchInfo(res: ApiResult) : ApiResult(res) {
    /**
     * The !! throws when the answer has no url, so no fetch is built without a target.
     */
    @JvmField val url: String = JsonFields.string(rawData.json, "url")!!
    @JvmField val method: String = JsonFields.string(rawData.json, "method") ?: "GET"
    /**
     * Absent headers give null; each value is read with asString, so a value that is not one
     * string may throw.
     */
    @JvmField val headers: Map<String, String>? = rawData.json.getAsJsonObject("headers")?.entrySet()?.associate { it.key to it.value.asString }
    @JvmField val body: String? = JsonFields.string(rawData.json, "body")
}
