/*
 * Mutable holder with one public Cursor field a; only the constructor that takes an r is public.
 */
package com.google.android.gms.dynamite;

import android.database.Cursor;

public final class s {
    public Cursor a;

    private s() {
    }

    public s(r marker) {
    }
}
