/*
 * Binder interface with two calls: D0 returns an int, and x2 may throw RemoteException.
 */
package androidx.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface c0 extends IInterface {
    int D0(final IMultiInstanceInvalidationCallback callback, final String value);

    void x2(final String[] strings, final int number) throws RemoteException;
}
