/*
 * Turns a raw binder from the advertising-identifier service into an AdvertisingIdService, reusing
 * a same-process object when there is one.
 */
package com.unity3d.mediation.utilities;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(IBinder iBinder) {
        // A null binder yields null, which callers check before use.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // A local object is returned as is only if it implements AdvertisingIdService; otherwise
        // the binder is wrapped in a proxy that makes remote calls.
        if (queryLocalInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) queryLocalInterface;
        }
        return new AdvertisingIdProxy(iBinder);
    }
}
