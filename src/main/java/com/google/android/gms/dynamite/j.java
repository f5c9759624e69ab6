/*
 * Implements b by forwarding each version query, with its arguments unchanged, to a static method
 * of e.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class j implements b {
    @Override
    public final int a(Context context, String name, boolean isDevice) {
        return e.d(context, name, isDevice);
    }

    @Override
    public final int b(Context context, String name) {
        return e.a(context, name);
    }
}
