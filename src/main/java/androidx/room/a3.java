package androidx.room;

public final class a3 extends androidx.sqlite.db.j {
    public final int b;

    public a3(final int value, final int number) {
        super(number);
        this.b = value;
    }

    @Override
    public final void c(final androidx.sqlite.db.framework.d db) {
    }

    @Override
    public final void e(final androidx.sqlite.db.framework.d db) {
        final int value = this.b;
        // Only a value below 1 is passed to db.t; any positive value does nothing here.
        if (value < 1) {
            db.t(value);
        }
    }

    @Override
    public final void f(final androidx.sqlite.db.framework.d db, final int from, final int to) {
    }
}
