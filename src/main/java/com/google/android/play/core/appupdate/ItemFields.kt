package com.google.android.play.core.appupdate

import androidx.room.StoredObject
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
    fun newItem(json: JsonObject?, init: ((StoredObject) -> Unit)?): StoredObject {
        // A null json still gives an item, with type 0 and the hash of an empty object.
        val raw = json ?: JsonObject()
        // rawType may be a number or a numeric string. Anything else gives type 0.
        val type = com.google.android.gms.internal.consent_sdk.JsonFields.text(raw, "rawType")?.toIntOrNull() ?: 0
        val hash = StoredObject.hashOf(raw)
        // Parent, order index and row id start at 0, and the date added is the current time.
        val item = StoredObject(raw, type, 0, hash, System.currentTimeMillis(), 0, 0)
        // init runs after construction, so it may overwrite any of these values.
        init?.invoke(item)
        return item
    }

    /**
     * Number of columns (or the index the answer names); 0 when absent.
     */
    @JvmStatic
    fun columns(item: StoredObject): Int = com.google.android.gms.internal.consent_sdk.JsonFields.text(item.json, "columns")?.toIntOrNull() ?: 0

    /**
     * Width-to-height ratio of the item's picture, "16:9" when the item names none.
     */
    @JvmStatic
    fun ratio(item: StoredObject): String = com.google.android.gms.internal.consent_sdk.JsonFields.string(item.json, "ratio") ?: "16:9"

    /**
     * Null when "image" is absent or not a string.
     */
    @JvmStatic
    fun image(item: StoredObject): String? = com.google.android.gms.internal.consent_sdk.JsonFields.string(item.json, "image")

    /**
     * The child objects under "items", or null when there is no such array.
     */
    @JvmStatic
    fun items(item: StoredObject): List<StoredObject>? {
        val array = item.json.get("items")
        // An "items" value that is not an array counts as absent.
        if (array == null || !array.isJsonArray) return null
        // Elements that are not objects are skipped. Each child gets a new date added and no init.
        return array.asJsonArray.filter { it.isJsonObject }.map { newItem(it.asJsonObject, null) }
    }

    @JvmStatic
    fun json(item: StoredObject): JsonObject = item.json

    /**
     * The string under key, or null.
     */
    @JvmStatic
    fun string(item: StoredObject, key: String): String? = com.google.android.gms.internal.consent_sdk.JsonFields.string(item.json, key)

    /**
     * Null when "subtitle" is absent or not a string.
     */
    @JvmStatic
    fun subtitle(item: StoredObject): String? = com.google.android.gms.internal.consent_sdk.JsonFields.string(item.json, "subtitle")

    /**
     * Null when "title" is absent or not a string.
     */
    @JvmStatic
    fun title(item: StoredObject): String? = com.google.android.gms.internal.consent_sdk.JsonFields.string(item.json, "title")
}
