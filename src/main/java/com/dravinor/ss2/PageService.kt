package com.dravinor.ss2

import com.dravinor.ApiConfig
import com.dravinor.db.EpisodeItem
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker
import org.json.JSONObject

/**
 * Asks for the entries of one page (a genre), sent with its "id"; "next" in the body tells that
 * more follow.
 */
class PageService : Worker<PageService.PageResponse>(ApiConfig, "PAGE") {
    override fun createResponse(result: ApiResult): ApiResult = PageResponse(result)

    class PageResponse(res: ApiResult) : ApiResult(res) {
        val items: List<EpisodeItem> = EpisodeItem.listOf(rawData.json)
        // A separate org.json copy of the whole answer, parsed again from its text, from which
        // "next" is read.
        val body = JSONObject(rawData.json.toString())
    }
}
