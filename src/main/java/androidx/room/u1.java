package androidx.room;

public final class u1 extends d3
{
    public u1(final x1 database, final p2 db) {
        super(db);
    }
    
    @Override
    public final String b() {
        // The single placeholder takes the parentId whose rows are deleted.
        return "DELETE FROM OBJECTS where parentId = ?";
    }
}
