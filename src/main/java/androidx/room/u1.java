package androidx.room;

public final class u1 extends SharedSQLiteStatement
{
    public u1(final x1 database, final RoomDatabase db) {
        super(db);
    }
    
    @Override
    public final String createQuery() {
        // The single placeholder takes the parentId whose rows are deleted.
        return "DELETE FROM OBJECTS where parentId = ?";
    }
}
