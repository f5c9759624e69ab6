package androidx.room;

public final class t1 extends d3
{
    public t1(final x1 database, final p2 db) {
        super(db);
    }
    
    @Override
    public final String b() {
        // This deletes every row of OBJECTS and has no placeholder to bind.
        return "DELETE FROM OBJECTS";
    }
}
