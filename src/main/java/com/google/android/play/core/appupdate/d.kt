package com.google.android.play.core.appupdate

import androidx.room.StoredObject
import com.google.gson.JsonObject

/**
 * The fields of a stored object or server answer, read from its JSON.
 */
object d {

    /**
     * A new object for json (an empty one for null), with the list type from its "rawType", its
     * "id" (or the JSON text) as hash, and added now; init may fill it further.
     */
    @JvmStatic
    fun a(json: JsonObject?, init: ((StoredObject) -> Unit)?): StoredObject {
        val raw = json ?: JsonObject()
        val type = com.google.android.gms.internal.consent_sdk.m1.g(raw, "rawType")?.toIntOrNull() ?: 0
        val hash = StoredObject.hashOf(raw)
        val item = StoredObject(raw, type, 0, hash, System.currentTimeMillis(), 0, 0)
        init?.invoke(item)
        return item
    }

    /**
     * Number of columns (or the index the answer names); 0 when absent.
     */
    @JvmStatic
    fun f(item: StoredObject): Int = com.google.android.gms.internal.consent_sdk.m1.g(item.json, "columns")?.toIntOrNull() ?: 0

    /**
     * Width-to-height ratio of the item's picture, "16:9" when the item names none.
     */
    @JvmStatic
    fun h(item: StoredObject): String = com.google.android.gms.internal.consent_sdk.m1.h(item.json, "ratio") ?: "16:9"

    @JvmStatic
    fun i(item: StoredObject): String? = com.google.android.gms.internal.consent_sdk.m1.h(item.json, "image")

    /**
     * The child objects under "items", or null when there is no such array.
     */
    @JvmStatic
    fun j(item: StoredObject): List<StoredObject>? {
        val array = item.json.get("items")
        if (array == null || !array.isJsonArray) return null
        return array.asJsonArray.filter { it.isJsonObject }.map { a(it.asJsonObject, null) }
    }

    @JvmStatic
    fun l(item: StoredObject): JsonObject = item.json

    /**
     * The string under key, or null.
     */
    @JvmStatic
    fun m(item: StoredObject, key: String): String? = com.google.android.gms.internal.consent_sdk.m1.h(item.json, key)

    @JvmStatic
    fun n(item: StoredObject): String? = com.google.android.gms.internal.consent_sdk.m1.h(item.json, "subtitle")

    @JvmStatic
    fun o(item: StoredObject): String? = com.google.android.gms.internal.consent_sdk.m1.h(item.json, "title")
}
