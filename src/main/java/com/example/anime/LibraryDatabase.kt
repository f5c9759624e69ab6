package com.example.anime

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.h1
import androidx.room.m1
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class LibraryDatabase(context: Context) : h1(context) {


    /**
     * Cache filled by ItemSyncer; keys 1000, 1001 and 1002 are the default lists.
     */
    val items = HashMap<Int, m1>()

    init {
        val favorite = JsonObject()
        com.google.android.gms.internal.consent_sdk.JsonFields.setTitle(favorite, "Favorite")
        // Types 1000, 1001 and 1002 are the keys that getFavorites and getRecentlyWatched read
        // later.
        com.google.android.gms.internal.consent_sdk.JsonFields.setRawType(1000, favorite)

        val recently = JsonObject()
        com.google.android.gms.internal.consent_sdk.JsonFields.setTitle(recently, "Recently Watched")
        com.google.android.gms.internal.consent_sdk.JsonFields.setRawType(1001, recently)

        val searchHistory = JsonObject()
        com.google.android.gms.internal.consent_sdk.JsonFields.setTitle(searchHistory, "Search History")
        com.google.android.gms.internal.consent_sdk.JsonFields.setRawType(1002, searchHistory)

        val defaultData = listOf(favorite, recently, searchHistory)

        // Syncing runs asynchronously, so the items cache is empty until it finishes.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            LoadItemsTask(this@LibraryDatabase, defaultData).load()
        }
    }

    /**
     * Throws NullPointerException if called before the sync has cached key 1000.
     */
    fun getFavorites(): m1 = items[1000]!!

    fun getRecentlyWatched(): m1 = items[1001]!!


    fun saveItem(owner: LifecycleOwner, item: m1, onInserted: suspend (m1?) -> Unit) {
        h1.e(owner) {
            InsertAndCallbackTask(this@LibraryDatabase, item, onInserted).run()
        }
    }

    companion object {

        const val version = 0

        @JvmStatic
        fun addToFavorites(database: LibraryDatabase, owner: LifecycleOwner, item: m1) {
            // Offers only the favorites list as the target for the item.
            database.a(owner, item, listOf(database.getFavorites()), null)
        }

    }
}
