package androidx.room

import android.os.CancellationSignal

// Returns the failure, or null when everything was stored.
suspend fun v0(entities: Array<m1>, db: a1): Throwable? = try {

    // run the per-entity statement and remember every positive parent row id
    val ids = LinkedHashSet<Int>()
    for (entity in entities) {
        val entityDao = db.a()
        val entityId = entity.g
        val database = entityDao.a
        database.b()
        val statementHolder = entityDao.e
        val statement = statementHolder.a()
        statement.y(1, entityId.toLong())
        database.c()
        // Each entity runs its own transaction; a failure stops the loop and earlier entities stay
        // committed.
        try {
            statement.l()
            database.p()
        } finally {
            database.f()
            statementHolder.c(statement)
        }
        // Only positive parent ids are collected; the set drops duplicates, so each parent is
        // reloaded once.
        if (entity.c > 0) ids.add(entity.c)
    }

    val updateDao = db.a()
    val updateDatabase = updateDao.a
    updateDatabase.b()
    updateDatabase.c()
    try {
        // The second pass writes the whole array through one statement inside a single
        // transaction, so any failure rolls back every row of this pass.
        updateDao.c.e(entities.copyOf())
        updateDatabase.p()
    } finally {
        updateDatabase.f()
    }

    // give every parent the image of its newest child, then store the parents again
    val updatedParents = ArrayList<m1>()
    for (id in ids) {
        val parentDao = db.a()
        val parentQuery = w2.g(1, "SELECT * FROM OBJECTS where rowId = ? LIMIT 1")
        parentQuery.y(1, id.toLong())
        val parent: m1? = s.a(parentDao.a, CancellationSignal(), v1(parentDao, parentQuery))
        if (parent != null) {
            val childDao = db.a()
            val childQuery = w2.g(1, "SELECT * FROM OBJECTS where parentId = ? ORDER BY dateAdded DESC")
            childQuery.y(1, parent.g.toLong())
            val children: List<m1> = s.a(childDao.a, CancellationSignal(), p1(childDao, childQuery))
            // Children are sorted newest first, so the first one supplies the image; with no
            // children the image property is set to null.
            val image = children.firstOrNull()?.let { child ->
                com.google.android.play.core.appupdate.d.i(child)
            }

            parent.a.addProperty("image", image)
            updatedParents.add(parent)
        }
    }

    // Parents are written back only when at least one was found.
    if (updatedParents.isNotEmpty()) {
        db.a().b(*updatedParents.toTypedArray())
    }

    null
} catch (e: Throwable) {
    e
}
