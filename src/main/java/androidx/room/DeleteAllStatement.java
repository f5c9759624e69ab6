/*
 * Supplies a shared statement whose SQL deletes every row of the OBJECTS table.
 */
package androidx.room;

public final class DeleteAllStatement extends SharedSQLiteStatement
{
    public DeleteAllStatement(final ObjectsDao dao, final RoomDatabase db) {
        super(db);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM OBJECTS";
    }
}
