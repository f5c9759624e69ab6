package com.dravinor.play.get

import com.google.gson.JsonObject
import com.google.gson.JsonParser

object SourceResults {
    /**
     * The stream to play and the headers its requests carry. origin 0 is a source with a direct
     * URL, 1 what a page handed over.
     */
    class SourceResult(val origin: Int, json: JsonObject) {
        constructor(origin: Int, text: String) : this(origin, JsonParser.parseString(text).asJsonObject)

        /**
         * "directUrl" wins over "url"; a missing or non-primitive value gives an empty string,
         * never null.
         */
        val url: String = (json.get("directUrl") ?: json.get("url"))?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        /**
         * A missing or non-object "headers" gives an empty map; each value is read as a string.
         */
        val headers: Map<String, String> = json.get("headers")?.takeIf { it.isJsonObject }?.asJsonObject
            ?.entrySet()?.associate { (key, value) -> key to value.asString } ?: emptyMap()
    }
}
