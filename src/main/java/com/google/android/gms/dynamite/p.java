/*
 * Uses the same inputs as n, but the comparison favours result.b, so equal nonzero values give 1
 * instead of -1.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class p implements d {
    // Picks the higher version; a tie goes to the remote one.
    @Override
    public final c a(Context context, String moduleName, b versionSource) {
        c result = new c();

        result.a = versionSource.b(context, moduleName);
        result.b = versionSource.a(context, moduleName, true);

        if (result.a == 0 && result.b == 0) {
            result.c = 0;
            return result;
        }

        // Example: a=6, b=6 gives 1, and a=9, b=2 gives -1.
        if (result.b >= result.a) {
            result.c = 1;
        } else {
            result.c = -1;
        }

        return result;
    }
}
