package com.google.android.gms.internal.consent_sdk

import com.google.gson.JsonObject

/**
 * Reads and writes the plain fields of an item's JSON.
 */
object JsonFields {

    /**
     * Throws unless called on the main thread (the callers' SDK setup must run there).
     */
    @JvmStatic
    fun checkMainThread() {
        // check throws IllegalStateException off the main thread.
        check(android.os.Looper.myLooper() == android.os.Looper.getMainLooper())
    }

    /**
     * The value under key as text (a number too), or null when it is absent or null.
     */
    @JvmStatic
    fun text(json: JsonObject, key: String): String? {
        val value = json.get(key)
        // Unlike string, a number or boolean comes back as its text. An object value throws on
        // asString.
        return if (value == null || value.isJsonNull) null else value.asString
    }

    /**
     * The string under key, or null when it is absent or not a string.
     */
    @JvmStatic
    fun string(json: JsonObject, key: String): String? {
        val value = json.get(key)
        // Only a JSON string counts, so a number under key gives null here.
        return if (value != null && value.isJsonPrimitive && value.asJsonPrimitive.isString) value.asString else null
    }

    /**
     * Marks the JSON as a list of the given type (1 playlist, 1000 Favorite, 1001 Recently
     * Watched, 1002 Search History).
     */
    @JvmStatic
    fun setRawType(type: Int, json: JsonObject) {
        // addProperty replaces any earlier rawType.
        json.addProperty("rawType", type)
    }

    /**
     * Sets the title.
     */
    @JvmStatic
    fun setTitle(json: JsonObject, title: String) {
        json.addProperty("title", title)
    }
}
