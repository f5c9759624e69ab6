package androidx.room

/**
 * Stores the entity as a new row and returns its rowId.
 */
suspend fun y0(db: AbstractDatabase, entity: m1): Long = db.a().insert(entity)
