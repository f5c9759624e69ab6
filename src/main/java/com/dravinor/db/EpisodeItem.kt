package com.dravinor.db

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * One entry of this front end's lists: the id it opens, title, subtitle, description and image.
 */
class EpisodeItem(json: JsonObject) {
    /**
     * Every field is empty, never null, when its key is missing or not a plain value.
     */
    val id: String = json.textOf("id")
    val title: String = json.textOf("title")
    val subtitle: String = json.textOf("subtitle")
    val description: String = json.textOf("description")
    val imageUrl: String = json.textOf("image")

    companion object {
        /**
         * The entries of the array under key; a missing array gives none.
         */
        fun listOf(json: JsonObject, key: String = "items"): List<EpisodeItem> =
            json.arrayOf(key).map { EpisodeItem(it.asJsonObject) }
    }
}

/**
 * The text under key; empty when it is missing or not a plain value.
 */
fun JsonObject.textOf(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

/**
 * The object under key; empty when it is missing or no object.
 */
fun JsonObject.objectOf(key: String): JsonObject = get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

/**
 * The array under key; empty when it is missing or no array.
 */
fun JsonObject.arrayOf(key: String): JsonArray = get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
