/*
 * Lists every object of one type, newest dateAdded first, through CoroutinesRoom.execute outside a
 * transaction.
 */
package androidx.room

import android.os.CancellationSignal

suspend fun loadOfType(db: AbstractDatabase, type: Int): List<StoredObject> {
    val dao = db.dao()
    val query = RoomSQLiteQuery.acquire("SELECT * FROM OBJECTS where type = ? ORDER BY dateAdded DESC", 1)
    query.bindLong(1, type.toLong())
    return CoroutinesRoom.execute(dao.database, false, CancellationSignal(), LoadTypeQuery(dao, query))
}
