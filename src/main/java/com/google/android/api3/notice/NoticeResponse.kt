package com.google.android.api3.notice

import com.google.android.api3.ApiResult
import com.google.gson.JsonObject

/**
 * A notice: title and subtitle for the card, and the optional action dialog it opens.
 */
class NoticeResponse(res: ApiResult) : ApiResult(res) {
    /**
     * A missing key, a JSON null, an object or an array reads as null. Numbers and booleans come
     * back as their text.
     */
    val title: String? = rawData.json.text("title")
    val subTitle: String? = rawData.json.text("subTitle")
    /** A count shown next to the notice; 0 for none. */
    val number: Long = rawData.json.get("number")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L
    /**
     * An "action" that is not a JSON object counts as no action.
     */
    val action: Action? = rawData.json.get("action")?.takeIf { it.isJsonObject }?.asJsonObject?.let { Action(it) }

    /**
     * The dialog: its texts, and the link each button opens (none: the button only closes it).
     */
    class Action(json: JsonObject) {
        val title: String? = json.text("title")
        val message: String? = json.text("message")
        val positiveText: String? = json.text("positiveText")
        val positiveUrl: String? = json.text("positiveUrl")
        val negativeText: String? = json.text("negativeText")
        val negativeUrl: String? = json.text("negativeUrl")
    }
}

/**
 * Shared by every field of this file. Only primitives give text, so null, object and array values
 * all read as absent.
 */
private fun JsonObject.text(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
