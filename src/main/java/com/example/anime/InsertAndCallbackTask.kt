package com.example.anime

import androidx.room.m1
import androidx.room.x0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class InsertAndCallbackTask(private val database: LibraryDatabase, private val item: m1, private val onInserted: suspend (m1?) -> Unit) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val dao = database.a_4
        val favorites = database.getFavorites()
        // Inserts the item under the favorites row's g field, then passes the saved row to
        // onInserted.
        val saved = withContext(dao.a) { x0(dao, favorites.g, item) }
        onInserted(saved)
    }

}
