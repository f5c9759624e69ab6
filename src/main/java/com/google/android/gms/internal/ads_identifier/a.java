/*
 * Binder proxy base that keeps the remote IBinder. w sends a request parcel under a transaction
 * code and returns the reply after any exception written by the remote side has been rethrown.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a implements IInterface {
    public final IBinder a;
    public final String b;

    public a(IBinder binder, String descriptor) {
        this.a = binder;
        this.b = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return a;
    }

    public final Parcel w(Parcel parcel, int code) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            a.transact(code, parcel, parcelObtain, 0);
            // readException throws when the reply carries a remote exception, and the catch below
            // recycles the reply before rethrowing; the request is recycled in finally, so callers
            // must not reuse it.
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
