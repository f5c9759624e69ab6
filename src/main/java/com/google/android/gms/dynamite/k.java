/*
 * Builds a c by calling versionSource.a with true first and asking versionSource.b only when that
 * returns 0; the first nonzero value decides result.c.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class k implements d {
    // Tries the remote version first, then the local one.
    @Override
    public final c a(Context context, String moduleName, b versionSource) {
        c result = new c();
        
        result.b = versionSource.a(context, moduleName, true);
        if (result.b != 0) {
            result.c = 1;
            return result;
        }
        
        result.a = versionSource.b(context, moduleName);
        if (result.a != 0) {
            result.c = -1;
            return result;
        }
        
        // Both calls returned 0, so result.c keeps whatever value new c() gave it.
        return result;
    }
}
