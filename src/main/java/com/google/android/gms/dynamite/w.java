/*
 * Sends loader requests over an IBinder under the IDynamiteLoaderV2 descriptor. Both methods write
 * the same arguments in the same order (context wrapper, module name, int version, second context
 * wrapper) and differ only in the transaction code, 2 or 3. Each reply is turned into a dynamic.b
 * by x1.h.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;

import androidx.navigation.x1;

public final class w extends com.google.android.gms.internal.common.a {
    public w(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final com.google.android.gms.dynamic.b d3(com.google.android.gms.dynamic.c context, String moduleName, int localVersion, com.google.android.gms.dynamic.c fallbackContext) {
        Parcel data = B();
        com.google.android.gms.internal.common.c.c(data, context);
        data.writeString(moduleName);
        data.writeInt(localVersion);
        com.google.android.gms.internal.common.c.c(data, fallbackContext);
        Parcel result = w(data, 2);
        com.google.android.gms.dynamic.b wrapper = x1.h(result);
        return wrapper;
    }

    public final com.google.android.gms.dynamic.b e3(com.google.android.gms.dynamic.c context, String moduleName, int localVersion, com.google.android.gms.dynamic.c fallbackContext) {
        Parcel data = B();
        com.google.android.gms.internal.common.c.c(data, context);
        data.writeString(moduleName);
        data.writeInt(localVersion);
        com.google.android.gms.internal.common.c.c(data, fallbackContext);
        // Code 3 is the only difference from d3; swapping the codes would call the other remote
        // method with the same data.
        Parcel result = w(data, 3);
        com.google.android.gms.dynamic.b wrapper = x1.h(result);
        return wrapper;
    }
}
