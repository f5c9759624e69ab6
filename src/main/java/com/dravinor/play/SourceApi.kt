package com.dravinor.play

import com.dravinor.ApiConfig
import com.dravinor.db.arrayOf
import com.dravinor.play.get.VideoSource
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker
import com.google.android.api3.JsonHelper

/**
 * Asks for the sources of one episode, sent with the episode's info; they are tried in order.
 */
class SourceApi : Worker<SourceApi.SourceResponse>(ApiConfig, "SOURCE") {
    /**
     * Each result is rewrapped, so sources and uri are parsed once, when it is built.
     */
    override fun createResponse(result: ApiResult): ApiResult = SourceResponse(result)

    class SourceResponse(res: ApiResult) : ApiResult(res) {
        // Gson fills each VideoSource from the entry's fields, kept in array order. A missing or
        // non-array "sources" gives none.
        val sources: List<VideoSource> =
            rawData.json.arrayOf("sources").map { JsonHelper.gson.fromJson(it, VideoSource::class.java) }
        /**
         * The mark shown over the player; null for none.
         */
        val uri: String? = rawData.json.get("uri")?.takeIf { it.isJsonPrimitive }?.asString
    }
}
