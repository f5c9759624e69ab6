/*
 * Reverses k's order: versionSource.b is asked first and versionSource.a only if that returns 0,
 * so a nonzero b result always sets result.c to -1.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class l implements d {
    // Tries the local version first, then the remote one.
    @Override
    public final c a(Context context, String moduleName, b versionSource) {
        c result = new c();
        
        result.a = versionSource.b(context, moduleName);
        if (result.a != 0) {
            result.c = -1;
            return result;
        }
        
        result.b = versionSource.a(context, moduleName, true);
        if (result.b != 0) {
            result.c = 1;
        }
        
        // If both return 0, result.c keeps its value from new c().
        return result;
    }
}
