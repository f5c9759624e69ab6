package com.dravinor.play

import com.dravinor.ApiConfig
import com.dravinor.db.arrayOf
import com.dravinor.db.objectOf
import com.dravinor.db.textOf
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker
import com.google.gson.JsonObject

/**
 * Asks for one anime by its "id": title, description, poster and the episode list.
 */
class AnimeApi : Worker<AnimeApi.AnimeDetails>(ApiConfig, "ANIME") {
    /**
     * Each result is rewrapped, so its fields are parsed once, when it is built.
     */
    override fun createResponse(result: ApiResult): ApiResult = AnimeDetails(result)

    class AnimeDetails(res: ApiResult) : ApiResult(res) {
        val title: String = rawData.json.textOf("title")
        val description: String = rawData.json.textOf("description")
        // This answer names the poster "imageUrl", while list entries use "image".
        val imageUrl: String = rawData.json.textOf("imageUrl")
        // A missing array gives no episodes. An entry that is not an object throws
        // IllegalStateException.
        val episodes: ArrayList<Episode> =
            rawData.json.arrayOf("episodes").mapTo(ArrayList()) { Episode(it.asJsonObject) }
    }

    /**
     * An episode: its label and the info that SourceApi is asked with for its sources.
     */
    class Episode(json: JsonObject) {
        val number: String = json.textOf("number")
        val info: JsonObject = json.objectOf("info")
        /**
         * The episode now playing; PlayingActivity keeps it on one episode at a time.
         */
        var selected = false
    }
}
