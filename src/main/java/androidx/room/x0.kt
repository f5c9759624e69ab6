package androidx.room

/**
 * Only the entity's d value is passed along with the given id.
 */
suspend fun x0(db: AbstractDatabase, id: Int, entity: m1) =
    db.a()
        .a(
            id,
            entity.d
        )
