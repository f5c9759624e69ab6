package com.bumptech.glide

import com.google.android.api3.ApiResult
import com.google.android.gms.internal.consent_sdk.JsonFields

/**
 * The server's answer on how to fetch an image: the URL, the HTTP method, extra headers and an
 * optional body.
 */
class q(res: ApiResult) : ApiResult(res) {
    @JvmField val c: String = JsonFields.string(rawData.a, "url")!!
    @JvmField val d: String = JsonFields.string(rawData.a, "method") ?: "GET"
    @JvmField val e: Map<String, String>? = rawData.a.getAsJsonObject("headers")?.entrySet()?.associate { it.key to it.value.asString }
    @JvmField val f: String? = JsonFields.string(rawData.a, "body")
}
