package com.dravinor.search

import com.dravinor.ApiConfig
import com.dravinor.db.EpisodeItem
import com.dravinor.db.objectOf
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker
import com.google.android.api3.request
import com.google.android.api3.WorkerRequest
import org.json.JSONObject

/**
 * Searches the entries for a query; "next" in the answer's meta tells that more follow.
 */
class SearchRepository {
    private val worker = SearchWorker()

    /**
     * Each call builds a new request carrying only "query"; the caller starts it and reads the
     * Response.
     */
    fun load(query: String): WorkerRequest<Response> = worker.request(JSONObject().put("query", query))

    class SearchWorker : Worker<Response>(ApiConfig, "SEARCH") {
        override fun createResponse(result: ApiResult): ApiResult = Response(result)
    }

    class Response(res: ApiResult) : ApiResult(res) {
        /**
         * Items and meta are parsed once, when the response is built.
         */
        val items: List<EpisodeItem> = EpisodeItem.listOf(rawData.json)
        val meta = rawData.json.objectOf("meta")
    }
}
