package androidx.room

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The local library: lists (type 1 playlists, 1000 Favorite, 1001 Recently Watched, 1002 Search
 * History) and their items, all rows of OBJECTS; an item belongs to a list through parentId.
 */
open class LocalLibrary(context: Context) {

    /**
     * Built on the application context, so no activity is held; each LocalLibrary opens its own
     * instance.
     */
    val database: AbstractDatabase =
        Room.databaseBuilder(context.applicationContext, AbstractDatabase::class.java, "objects.db").build()

    /**
     * Runs block off the main thread.
     */
    suspend fun runInBackground(block: suspend () -> Unit) {
        withContext(database.queryContext) { block() }
    }

    /**
     * Puts item into each of the lists; an item already in a list moves to its top. Each list
     * takes the item's image. onError gets the failure, or null when all was stored.
     */
    fun addToLists(owner: LifecycleOwner, item: StoredObject, playlists: List<StoredObject>, onError: (suspend (Throwable?) -> Unit)?) {
        launchFor(owner) {
            val error = withContext(database.queryContext) {
                try {
                    val dao = database.dao()
                    for (playlist in playlists) {
                        // Taken per list, so later lists get a slightly newer dateAdded.
                        val now = System.currentTimeMillis()
                        // A null hashString never matches, because hash_string = NULL is never
                        // true, so such an item is always inserted again.
                        val existing = dao.find(playlist.rowId, item.hashString)
                        if (existing != null) {
                            // A newer dateAdded moves the item to the top, since lists sort newest
                            // first.
                            existing.dateAdded = now
                            dao.update(existing)
                        } else {
                            // rowId 0 lets SQLite assign the new row's id.
                            dao.insert(StoredObject(item.json, item.type, playlist.rowId, item.hashString, now, item.orderIndex, 0))
                        }
                        playlist.json.addProperty("image", com.google.android.play.core.appupdate.ItemFields.image(item))
                        // Each dao call commits on its own, so a failure leaves earlier lists
                        // changed.
                        dao.update(playlist)
                    }
                    null
                } catch (e: Throwable) {
                    e
                }
            }
            // onError runs back in the owner's scope and is skipped once the owner has ended.
            onError?.invoke(error)
        }
    }

    /**
     * The rows of one type: the lists of that type, newest first.
     */
    fun observeById(type: Int): LiveData<List<StoredObject>> = database.dao().observeById(type)

    /**
     * The items of a list, newest first.
     */
    fun observeItems(playlist: StoredObject): LiveData<List<StoredObject>> = database.dao().observeItems(playlist.rowId)

    companion object {

        /**
         * Runs block in the owner's scope; it ends with the owner.
         */
        @JvmStatic
        fun launchFor(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
            // The launched work is cancelled when the owner is destroyed.
            owner.lifecycleScope.launch(block = block)
        }

        /**
         * Deletes item with its own items.
         */
        @JvmStatic
        fun delete(db: LocalLibrary, owner: LifecycleOwner, item: StoredObject) {
            launchFor(owner) {
                // The failure returned by deleteWithItems is dropped here.
                withContext(db.database.queryContext) { deleteWithItems(arrayOf(item), db.database) }
            }
        }
    }
}
