package com.google.android.play.core.appupdate

import androidx.room.m1
import com.google.gson.JsonObject

/**
 * The fields of a stored object or server answer, read from its JSON.
 */
object ItemFields {

    /**
     * A new object for json (an empty one for null), with the list type from its "rawType", its
     * "id" (or the JSON text) as hash, and added now; init may fill it further.
     */
    @JvmStatic
    fun newItem(json: JsonObject?, init: ((m1) -> Unit)?): m1 {
        val raw = json ?: JsonObject()
        val type = com.google.android.gms.internal.consent_sdk.JsonFields.text(raw, "rawType")?.toIntOrNull() ?: 0
        val hash = m1.hashOf(raw)
        val item = m1(raw, type, 0, hash, System.currentTimeMillis(), 0, 0)
        init?.invoke(item)
        return item
    }

    /**
     * Number of columns (or the index the answer names); 0 when absent.
     */
    @JvmStatic
    fun columns(item: m1): Int = com.google.android.gms.internal.consent_sdk.JsonFields.text(item.a, "columns")?.toIntOrNull() ?: 0

    /**
     * Width-to-height ratio of the item's picture, "16:9" when the item names none.
     */
    @JvmStatic
    fun ratio(item: m1): String = com.google.android.gms.internal.consent_sdk.JsonFields.string(item.a, "ratio") ?: "16:9"

    @JvmStatic
    fun image(item: m1): String? = com.google.android.gms.internal.consent_sdk.JsonFields.string(item.a, "image")

    /**
     * The child objects under "items", or null when there is no such array.
     */
    @JvmStatic
    fun items(item: m1): List<m1>? {
        val array = item.a.get("items")
        if (array == null || !array.isJsonArray) return null
        return array.asJsonArray.filter { it.isJsonObject }.map { newItem(it.asJsonObject, null) }
    }

    @JvmStatic
    fun json(item: m1): JsonObject = item.a

    /**
     * The string under key, or null.
     */
    @JvmStatic
    fun string(item: m1, key: String): String? = com.google.android.gms.internal.consent_sdk.JsonFields.string(item.a, key)

    @JvmStatic
    fun subtitle(item: m1): String? = com.google.android.gms.internal.consent_sdk.JsonFields.string(item.a, "subtitle")

    @JvmStatic
    fun title(item: m1): String? = com.google.android.gms.internal.consent_sdk.JsonFields.string(item.a, "title")
}
