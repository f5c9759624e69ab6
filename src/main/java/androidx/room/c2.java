/*
 * Records bound values in a list, with SQL index i stored at position i - 1, instead of binding
 * them to a real statement; clearBindings empties the list and close does nothing.
 */
package androidx.room;

import java.util.ArrayList;

public final class c2 implements androidx.sqlite.db.SupportSQLiteProgram
{
    public final ArrayList a;
    
    public c2() {
        this.a = new ArrayList();
    }
    
    // Pads the list with nulls so that the 1-based index fits, then stores the value.
    public final void b(final int index, final Object value) {
        final int position = index - 1;
        final ArrayList bindings = this.a;
        int i = bindings.size();
        // Example: empty list, index 3, so position 2; nulls are added while i runs 0, 1, 2,
        // giving size 3, then slot 2 is set. Index 0 gives position -1 and set throws
        // IndexOutOfBoundsException.
        if (position >= i) {
            if (i <= position) {
                while (true) {
                    bindings.add(null);
                    if (i == position) {
                        break;
                    }
                    ++i;
                }
            }
        }
        bindings.set(position, value);
    }
    
    @Override
    public final void bindBlob(final int index, final byte[] array) {
        this.b(index, array);
    }
    
    @Override
    public final void bindDouble(final int index, final double value) {
        // The double is boxed to a Double; bindLong likewise stores a Long.
        this.b(index, value);
    }
    
    @Override
    public final void bindNull(final int index) {
        this.b(index, null);
    }
    
    @Override
    public final void clearBindings() {
        this.a.clear();
    }
    
    @Override
    public final void close() {
    }
    
    @Override
    public final void bindString(final int index, final String text) {
        this.b(index, text);
    }
    
    @Override
    public final void bindLong(final int index, final long value) {
        this.b(index, value);
    }
}
