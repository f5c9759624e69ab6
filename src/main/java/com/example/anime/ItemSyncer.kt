/*
 * Makes sure every seed JSON item has a stored row of its rawType and caches that row in
 * database.items, keyed by the row's type. Each pass looks up every pending item; found ones are
 * cached, and missing ones are inserted and kept for the next pass. For three unsaved seeds, pass
 * one inserts all three and pass two finds and caches them, ending the loop.
 */
package com.example.anime

import androidx.room.StoredObject
import androidx.room.loadOfType
import androidx.room.insertObject
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal class ItemSyncer(private val items: List<JsonObject>, private val database: LibraryDatabase) : suspend () -> Unit {

    override suspend fun invoke() {
        var pending = items

        // Items not found are inserted and looked up again on the next pass
        while (pending.isNotEmpty()) {
            pending = pending.fold(ArrayList<JsonObject>()) { failures, item ->
                val rawType = com.google.android.gms.internal.consent_sdk.JsonFields.text(item, "rawType")?.toInt() ?: 0
                val dao = database.database
                // Only the first stored row of that type is used.
                val existing = withContext(dao.queryContext) { loadOfType(dao, rawType) }.firstOrNull()

                if (existing != null) {
                    database.items[existing.type] = existing
                } else {
                    val converted = com.google.android.play.core.appupdate.ItemFields.newItem(item, null)
                    withContext(dao.queryContext) { insertObject(dao, converted) }
                    failures.add(item)
                }

                failures
            }
        }
    }
}
