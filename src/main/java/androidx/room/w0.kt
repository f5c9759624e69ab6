package androidx.room

import android.os.CancellationSignal

suspend fun w0(db: a1, type: Int): List<m1> {
    val dao = db.a()
    // Newest rows come first; an unknown type yields an empty list.
    val query = w2.g(1, "SELECT * FROM OBJECTS where type = ? ORDER BY dateAdded DESC")
    query.y(1, type.toLong())
    return s.a(dao.a, CancellationSignal(), w1(dao, query))
}
