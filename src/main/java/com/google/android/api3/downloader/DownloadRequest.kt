package com.google.android.api3.downloader

import com.google.android.api3.ApiResult

/**
 * How to fetch the real media: uri, method (1 GET, 2 POST, 3 HEAD, as DataSpec), headers, body.
 */
class DownloadRequest(res: ApiResult) : ApiResult(res) {
    /**
     * uri is required: a missing one throws here, and the request fails.
     */
    val uri: String = rawData.json.get("uri").asString
    /**
     * A missing or non-primitive method falls back to 1, a GET.
     */
    val method: Int = rawData.json.get("method")?.takeIf { it.isJsonPrimitive }?.asInt ?: 1
    val headers: Map<String, String>? = rawData.json.get("headers")?.takeIf { it.isJsonObject }?.asJsonObject
        ?.entrySet()?.associate { it.key to it.value.asString }
    val body: ByteArray? = rawData.json.get("body")?.takeIf { it.isJsonPrimitive }?.asString?.toByteArray()
}
