package androidx.room

import android.os.CancellationSignal

suspend fun w0(db: AbstractDatabase, type: Int): List<m1> {
    val dao = db.a()
    // Newest rows come first; an unknown type yields an empty list.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM OBJECTS where type = ? ORDER BY dateAdded DESC", 1)
    query.bindLong(1, type.toLong())
    return CoroutinesRoom.execute(dao.a, false, CancellationSignal(), w1(dao, query))
}
