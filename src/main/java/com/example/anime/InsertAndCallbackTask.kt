package com.example.anime

import androidx.room.StoredObject
import androidx.room.findInList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class InsertAndCallbackTask(private val database: LibraryDatabase, private val item: StoredObject, private val onInserted: suspend (StoredObject?) -> Unit) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val dao = database.database
        val favorites = database.getFavorites()
        // Inserts the item under the favorites row's rowId, then passes the saved row to
        // onInserted.
        val saved = withContext(dao.queryContext) { findInList(dao, favorites.rowId, item) }
        onInserted(saved)
    }

}
