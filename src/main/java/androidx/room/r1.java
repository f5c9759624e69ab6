package androidx.room;

public final class r1 extends v
{
    public r1(final x1 database, final RoomDatabase db) {
        super(db);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM `OBJECTS` WHERE `rowId` = ?";
    }
    
    @Override
    public final void d(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object entity) {
        // A non-m1 entity throws ClassCastException; field g fills placeholder 1.
        statement.bindLong(1, ((m1) entity).g);
    }
}
