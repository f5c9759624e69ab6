/*
 * Base class with one database hook that does nothing unless overridden.
 */
package androidx.room;

public abstract class h2
{
    public void a(final androidx.sqlite.db.SupportSQLiteDatabase db) {
    }
}
