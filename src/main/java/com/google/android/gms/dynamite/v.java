/*
 * Sends loader requests over an IBinder under the IDynamiteLoader descriptor. Each method fills a
 * Parcel from B() with the context wrapper, the module name and its numeric arguments, passes it
 * to w with a transaction code, and turns the reply into a dynamic.b with x1.h. The write order
 * and the codes must match what the remote side reads, because Parcel fields are read by position.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;

import androidx.navigation.x1;

public final class v extends com.google.android.gms.internal.common.a {
    public v(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final com.google.android.gms.dynamic.b d3(com.google.android.gms.dynamic.c context, String moduleName, int localMinVersion) {
        Parcel data = B();
        com.google.android.gms.internal.common.c.c(data, context);
        data.writeString(moduleName);
        data.writeInt(localMinVersion);
        Parcel result = w(data, 2);
        com.google.android.gms.dynamic.b wrapper = x1.h(result);
        return wrapper;
    }

    public final com.google.android.gms.dynamic.b e3(com.google.android.gms.dynamic.c context, String moduleName, int minVersion, com.google.android.gms.dynamic.c fallbackContext) {
        Parcel data = B();
        com.google.android.gms.internal.common.c.c(data, context);
        data.writeString(moduleName);
        data.writeInt(minVersion);
        // The second context wrapper is written after the int, so e3's parcel has one more entry
        // than those of d3 and f3.
        com.google.android.gms.internal.common.c.c(data, fallbackContext);
        Parcel result = w(data, 8);
        com.google.android.gms.dynamic.b wrapper = x1.h(result);
        return wrapper;
    }

    public final com.google.android.gms.dynamic.b f3(com.google.android.gms.dynamic.c context, String moduleName, int localVersion) {
        Parcel data = B();
        com.google.android.gms.internal.common.c.c(data, context);
        data.writeString(moduleName);
        data.writeInt(localVersion);
        Parcel result = w(data, 4);
        com.google.android.gms.dynamic.b wrapper = x1.h(result);
        return wrapper;
    }

    public final com.google.android.gms.dynamic.b g3(com.google.android.gms.dynamic.c context, String moduleName, boolean isRemoteOnly, long preferredVersion) {
        Parcel data = B();
        com.google.android.gms.internal.common.c.c(data, context);
        data.writeString(moduleName);
        // The flag is written as int 1 or 0 and the version as a long, so g3's layout differs from
        // the calls that send an int version.
        data.writeInt(isRemoteOnly ? 1 : 0);
        data.writeLong(preferredVersion);
        Parcel result = w(data, 7);
        com.google.android.gms.dynamic.b wrapper = x1.h(result);
        return wrapper;
    }
}
