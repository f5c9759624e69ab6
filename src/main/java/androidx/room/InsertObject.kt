package androidx.room

/**
 * Stores the entity as a new row and returns its rowId.
 */
suspend fun insertObject(db: AbstractDatabase, entity: StoredObject): Long = db.dao().insert(entity)
