/*
 * Deletes the given objects and then refreshes the parents they pointed to. First, each entity's
 * rowId is bound to the DAO's deleteItemsStatement and run in its own transaction, and every
 * positive parentId is collected. Next, deleteAdapter removes the entities themselves in one
 * transaction. Last, each collected parent is reloaded, its "image" is set from its newest
 * remaining child, and all found parents are updated in one call. Any throwable is caught and
 * returned as the result.
 */
package androidx.room

import android.os.CancellationSignal

// Returns the failure, or null when everything was stored.
suspend fun deleteWithItems(entities: Array<StoredObject>, db: AbstractDatabase): Throwable? = try {

    // run the per-entity statement and remember every positive parent row id
    val ids = LinkedHashSet<Int>()
    // Each entity commits separately, so a failure here leaves earlier entities' deletes committed
    // and skips the rest.
    for (entity in entities) {
        val entityDao = db.dao()
        val entityId = entity.rowId
        val database = entityDao.database
        database.assertNotMainThread()
        val statementHolder = entityDao.deleteItemsStatement
        val statement = statementHolder.acquire()
        statement.bindLong(1, entityId.toLong())
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
            // endTransaction rolls back, and the statement is still released.
            database.endTransaction()
            statementHolder.release(statement)
        }
        // LinkedHashSet keeps first-seen order and drops repeats: three children of parent 5 lead
        // to parent 5 being reloaded once.
        if (entity.parentId > 0) ids.add(entity.parentId)
    }

    val updateDao = db.dao()
    val updateDatabase = updateDao.database
    updateDatabase.assertNotMainThread()
    updateDatabase.beginTransaction()
    try {
        updateDao.deleteAdapter.handleAll(entities.copyOf())
        updateDatabase.setTransactionSuccessful()
    } finally {
        updateDatabase.endTransaction()
    }

    // give every parent the image of its newest child, then store the parents again
    val updatedParents = ArrayList<StoredObject>()
    for (id in ids) {
        val parentDao = db.dao()
        val parentQuery = RoomSQLiteQuery.acquire("SELECT * FROM OBJECTS where rowId = ? LIMIT 1", 1)
        parentQuery.bindLong(1, id.toLong())
        val parent: StoredObject? = CoroutinesRoom.execute(parentDao.database, false, CancellationSignal(), LoadOneQuery(parentDao, parentQuery))
        if (parent != null) {
            val childDao = db.dao()
            val childQuery = RoomSQLiteQuery.acquire("SELECT * FROM OBJECTS where parentId = ? ORDER BY dateAdded DESC", 1)
            childQuery.bindLong(1, parent.rowId.toLong())
            val children: List<StoredObject> = CoroutinesRoom.execute(childDao.database, false, CancellationSignal(), LoadItemsQuery(childDao, childQuery))
            // When no child remains, image stays null and is still written to the parent.
            val image = children.firstOrNull()?.let { child ->
                com.google.android.play.core.appupdate.ItemFields.image(child)
            }

            parent.json.addProperty("image", image)
            updatedParents.add(parent)
        }
    }

    // Skips the update call when no collected parent id matched a stored row.
    if (updatedParents.isNotEmpty()) {
        db.dao().update(*updatedParents.toTypedArray())
    }

    null
} catch (e: Throwable) {
    e
}
