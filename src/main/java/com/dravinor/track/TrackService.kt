package com.dravinor.track

import com.dravinor.ApiConfig
import com.dravinor.db.textOf
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker

/**
 * Asks for one entry's details by its "id": poster, title, author and status.
 */
class TrackService : Worker<TrackService.TrackResponse>(ApiConfig, "DETAIL") {
    override fun createResponse(result: ApiResult): ApiResult = TrackResponse(result)

    /**
     * Built by createResponse for every answer, so all four fields are read before any caller sees
     * them.
     */
    class TrackResponse(res: ApiResult) : ApiResult(res) {
        val imageUrl: String = rawData.json.textOf("imageUrl")
        val title: String = rawData.json.textOf("title")
        val author: String = rawData.json.textOf("author")
        val status: String = rawData.json.textOf("status")
    }
}
