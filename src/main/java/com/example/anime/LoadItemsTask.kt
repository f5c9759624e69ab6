/*
 * Hands an ItemSyncer over the given seed items to database.runInBackground.
 */
package com.example.anime

import com.google.gson.JsonObject

internal class LoadItemsTask(private val database: LibraryDatabase, private val items: List<JsonObject>) {

    suspend fun load() {
        database.runInBackground(ItemSyncer(items, database))
    }

}
