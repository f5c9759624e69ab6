/*
 * Works like n, except that the boolean passed to versionSource.a depends on the first result:
 * false when versionSource.b returned nonzero, true when it returned 0.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class o implements d {
    // Picks the higher version; a tie goes to the local one.
    @Override
    public final c a(Context context, String moduleName, b versionSource) {
        c result = new c();

        result.a = versionSource.b(context, moduleName);
        // With result.a at 0, the comparison below picks 1 for any positive result.b.
        if (result.a != 0) {
            result.b = versionSource.a(context, moduleName, false);
        } else {
            result.b = versionSource.a(context, moduleName, true);
        }

        if (result.a == 0 && result.b == 0) {
            result.c = 0;
            return result;
        }

        // Example: a=4, b=4 gives -1, and a=0, b=2 gives 1.
        if (result.a >= result.b) {
            result.c = -1;
        } else {
            result.c = 1;
        }

        return result;
    }
}
