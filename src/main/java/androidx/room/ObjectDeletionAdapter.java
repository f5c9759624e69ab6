/*
 * Deletes one OBJECTS row per entity, matched on the entity's rowId bound to the single
 * placeholder.
 */
package androidx.room;

public final class ObjectDeletionAdapter extends UpdateOrDeleteAdapter
{
    public ObjectDeletionAdapter(final ObjectsDao dao, final RoomDatabase db) {
        super(db);
    }
    
    @Override
    public final String createQuery() {
        // Each execution removes at most one row, because rowId is the table's primary key.
        return "DELETE FROM `OBJECTS` WHERE `rowId` = ?";
    }
    
    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object entity) {
        // A non-StoredObject entity throws ClassCastException; its rowId fills placeholder 1.
        statement.bindLong(1, ((StoredObject) entity).rowId);
    }
}
