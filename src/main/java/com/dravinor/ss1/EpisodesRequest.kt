package com.dravinor.ss1

import com.dravinor.ApiConfig
import com.dravinor.db.EpisodeItem
import com.dravinor.db.objectOf
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker

/**
 * Asks for the top list: its items and links, where "next" tells that more follow.
 */
class EpisodesRequest : Worker<EpisodesRequest.Response>(ApiConfig, "TOP") {
    /**
     * Returns its own Response type so callers read items and links without parsing.
     */
    override fun createResponse(result: ApiResult): ApiResult = Response(result)

    class Response(res: ApiResult) : ApiResult(res) {
        // Parsed once, when the response is built.
        val items: List<EpisodeItem> = EpisodeItem.listOf(rawData.json)
        val links = rawData.json.objectOf("links")
    }
}
