package com.google.android.thecore

/**
 * Process-wide values shared by key; callers lock on the map itself.
 */
object SharedState {
    /**
     * HashMap has no locking of its own, which is why callers must lock on the map.
     */
    val cache: MutableMap<String, Any> = HashMap()
}
