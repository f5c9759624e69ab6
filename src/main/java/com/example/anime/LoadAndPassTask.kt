/*
 * Loads every stored row of type 1 on the dao's query context and hands the list to onLoaded.
 */
package com.example.anime

import androidx.room.StoredObject
import androidx.room.loadOfType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class LoadAndPassTask(private val database: LibraryDatabase, private val onLoaded: suspend (List<StoredObject>) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        val dao = database.database
        val loaded = withContext(dao.queryContext) { loadOfType(dao, 1) }
        onLoaded(loaded)
    }
}
