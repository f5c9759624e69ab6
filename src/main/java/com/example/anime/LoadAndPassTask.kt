package com.example.anime

import androidx.room.m1
import androidx.room.w0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Loads the rows for type 1 and hands them to onLoaded.
 */
internal class LoadAndPassTask(private val database: LibraryDatabase, private val onLoaded: suspend (List<m1>) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        val dao = database.a_4
        // The query runs on the DAO's context a, not on the caller's context.
        val loaded = withContext(dao.a) { w0(dao, 1) }
        onLoaded(loaded)
    }
}
