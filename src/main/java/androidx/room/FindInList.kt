package androidx.room

/**
 * Only the entity's hashString is passed along with the given id.
 */
suspend fun findInList(db: AbstractDatabase, id: Int, entity: StoredObject) =
    db.dao()
        .find(
            id,
            entity.hashString
        )
