/*
 * Builds a c from one versionSource.a call with false; result.a is never set here.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class m implements d {
    // Uses only the remote version.
    @Override
    public final c a(Context context, String moduleName, b versionSource) {
        c result = new c();

        result.b = versionSource.a(context, moduleName, false);
        // Any nonzero value, a negative one included, sets result.c to 1.
        if (result.b != 0) {
            result.c = 1;
        } else {
            result.c = 0;
        }

        return result;
    }
}
