package com.dravinor.ss2

import com.dravinor.ApiConfig
import com.dravinor.db.arrayOf
import com.dravinor.db.textOf
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker

/**
 * Asks for the genres; each gets the next of Ss2Fragment.COLORS for its card.
 */
class Ss2Service : Worker<Ss2Service.Ss2Response>(ApiConfig, "GENRES") {
    override fun createResponse(result: ApiResult): ApiResult = Ss2Response(result)

    class Ss2Response(res: ApiResult) : ApiResult(res) {
        // Colors cycle by position: with four colors, items 0 and 4 both get COLORS[0].
        val items: List<Ss2Item> = rawData.json.arrayOf("items").mapIndexed { index, element ->
            val json = element.asJsonObject
            val name = json.textOf("name")
            // The page is asked for by the genre's id; a genre without one goes by its name.
            Ss2Item(json.textOf("id").ifEmpty { name }, name, Ss2Fragment.COLORS[index % Ss2Fragment.COLORS.size])
        }
    }

    class Ss2Item(val id: String, val name: String, val color: Int)
}
