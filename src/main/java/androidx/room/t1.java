package androidx.room;

public final class t1 extends SharedSQLiteStatement
{
    public t1(final x1 database, final RoomDatabase db) {
        super(db);
    }
    
    @Override
    public final String createQuery() {
        // This deletes every row of OBJECTS and has no placeholder to bind.
        return "DELETE FROM OBJECTS";
    }
}
