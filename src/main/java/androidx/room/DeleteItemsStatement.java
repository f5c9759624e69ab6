/*
 * Supplies a shared statement that deletes the OBJECTS rows whose parentId equals the value bound
 * to its one placeholder.
 */
package androidx.room;

public final class DeleteItemsStatement extends SharedSQLiteStatement
{
    public DeleteItemsStatement(final ObjectsDao dao, final RoomDatabase db) {
        super(db);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM OBJECTS where parentId = ?";
    }
}
