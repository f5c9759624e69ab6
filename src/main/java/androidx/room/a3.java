/*
 * Open-helper callback that does nothing on create or upgrade; on open, it writes its stored value
 * as the database version when that value is below 1.
 */
package androidx.room;

public final class a3 extends androidx.sqlite.db.SupportSQLiteOpenHelper.Callback {
    public final int b;

    public a3(final int value, final int number) {
        super(number);
        this.b = value;
    }

    @Override
    public final void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
    }

    @Override
    public final void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        final int value = this.b;
        // Example: b of 0 sets version 0, while b of 1 or more leaves the version untouched.
        if (value < 1) {
            db.setVersion(value);
        }
    }

    @Override
    public final void onUpgrade(final androidx.sqlite.db.SupportSQLiteDatabase db, final int from, final int to) {
    }
}
