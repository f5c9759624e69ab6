/*
 * Combines o's conditional flag for versionSource.a (false once versionSource.b returned nonzero)
 * with p's comparison, where equal values select 1.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class q implements d {
    // Picks the higher version; a tie goes to the remote one.
    @Override
    public final c a(Context context, String moduleName, b versionSource) {
        c result = new c();

        result.a = versionSource.b(context, moduleName);
        if (result.a != 0) {
            result.b = versionSource.a(context, moduleName, false);
        } else {
            result.b = versionSource.a(context, moduleName, true);
        }

        if (result.a == 0 && result.b == 0) {
            result.c = 0;
            return result;
        }

        // Example: a=3, b=3 gives 1, and a=8, b=5 gives -1.
        if (result.b >= result.a) {
            result.c = 1;
        } else {
            result.c = -1;
        }

        return result;
    }
}
