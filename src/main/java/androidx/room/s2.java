/*
 * Abstract base that keeps an int fixed at construction and declares four database hooks each
 * subclass must implement. It also has two optional hooks that do nothing by default, and g, which
 * throws UnsupportedOperationException unless a subclass overrides it.
 */
package androidx.room;

public abstract class s2
{
    public final int a;
    
    public s2(final int number) {
        // a is final, so the number stays fixed for the object's lifetime.
        this.a = number;
    }
    
    public abstract void a(final androidx.sqlite.db.SupportSQLiteDatabase db);
    
    public abstract void b(final androidx.sqlite.db.SupportSQLiteDatabase db);
    
    public abstract void c(final androidx.sqlite.db.SupportSQLiteDatabase db);
    
    public abstract void d(final androidx.sqlite.db.SupportSQLiteDatabase db);
    
    public void e(final androidx.sqlite.db.SupportSQLiteDatabase db) {
    }
    
    public void f(final androidx.sqlite.db.SupportSQLiteDatabase db) {
    }
    
    public t2 g(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        throw new UnsupportedOperationException("validateMigration is deprecated");
    }
}
