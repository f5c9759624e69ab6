/*
 * Interface exposing one getter for an underlying SupportSQLiteOpenHelper.
 */
package androidx.room;

public interface u
{
    androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate();
}
