/*
 * Local library that seeds three named lists: Favorite (1000), Recently Watched (1001) and Search
 * History (1002). Building it launches a sync that stores any missing seed and caches each stored
 * row in items. The getters, saveItem and addToFavorites all read that cache.
 */
package com.example.anime

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.LocalLibrary
import androidx.room.StoredObject
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class LibraryDatabase(context: Context) : LocalLibrary(context) {


    /**
     * Filled asynchronously by the startup sync, so it starts empty.
     */
    val items = HashMap<Int, StoredObject>()

    init {
        val favorite = JsonObject()
        com.google.android.gms.internal.consent_sdk.JsonFields.setTitle(favorite, "Favorite")
        com.google.android.gms.internal.consent_sdk.JsonFields.setRawType(1000, favorite)

        val recently = JsonObject()
        com.google.android.gms.internal.consent_sdk.JsonFields.setTitle(recently, "Recently Watched")
        com.google.android.gms.internal.consent_sdk.JsonFields.setRawType(1001, recently)

        val searchHistory = JsonObject()
        com.google.android.gms.internal.consent_sdk.JsonFields.setTitle(searchHistory, "Search History")
        com.google.android.gms.internal.consent_sdk.JsonFields.setRawType(1002, searchHistory)

        val defaultData = listOf(favorite, recently, searchHistory)

        // The process-wide scope keeps the sync running whichever screen is shown.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            LoadItemsTask(this@LibraryDatabase, defaultData).load()
        }
    }

    /**
     * Call only once the sync has cached type 1000; before that, the !! throws.
     */
    fun getFavorites(): StoredObject = items[1000]!!

    fun getRecentlyWatched(): StoredObject = items[1001]!!


    /**
     * Inserts the item under the favorites row in a coroutine launched for owner; onInserted gets
     * the saved row or null.
     */
    fun saveItem(owner: LifecycleOwner, item: StoredObject, onInserted: suspend (StoredObject?) -> Unit) {
        LocalLibrary.launchFor(owner) {
            InsertAndCallbackTask(this@LibraryDatabase, item, onInserted).run()
        }
    }

    companion object {

        const val version = 0

        @JvmStatic
        fun addToFavorites(database: LibraryDatabase, owner: LifecycleOwner, item: StoredObject) {
            // The favorites row is passed as the only target list, with null as the last argument.
            database.addToLists(owner, item, listOf(database.getFavorites()), null)
        }

    }
}
