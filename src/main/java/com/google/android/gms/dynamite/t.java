/*
 * Implementation of b that returns the constructor's fixed version from b and always 0 from a,
 * whatever the context or name.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class t implements b {
    public final int a;

    public t(int version, int placeholder) {
        this.a = version;
    }

    @Override
    public final int a(Context context, String name, boolean isDevice) {
        return 0;
    }

    @Override
    public final int b(Context context, String name) {
        return this.a;
    }
}
