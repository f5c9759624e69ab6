/*
 * Client side of a Binder interface: each call writes the interface token and its arguments into a
 * Parcel and sends it through the held IBinder. D0 makes a two-way call with code 1 and returns
 * the int from the reply. x2 makes a one-way call with code 3 and gets no reply. Every obtained
 * Parcel is recycled in a finally block.
 */
package androidx.room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class a0 implements c0 {
    public final IBinder a;

    public a0(final IBinder remote) {
        this.a = remote;
    }

    @Override
    public final int D0(final IMultiInstanceInvalidationCallback callback, final String value) {
        try {
            final Parcel obtain = Parcel.obtain();
            final Parcel obtain2 = Parcel.obtain();
            try {
                // The token is written first; the receiving side checks it before reading the
                // arguments.
                obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                obtain.writeStrongInterface(callback);
                obtain.writeString(value);
                // Flag 0 makes the call synchronous, so the reply parcel is filled before transact
                // returns.
                this.a.transact(1, obtain, obtain2, 0);
                // readException rethrows an exception that the remote side wrote into the reply,
                // before the int is read.
                obtain2.readException();
                return obtain2.readInt();
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a RemoteException, propagates unchanged through rethrow$
            // even though D0 declares no checked exception.
            throw rethrow$(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.a;
    }

    @Override
    public final void x2(final String[] strings, final int number) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
            // The int goes before the array, so the receiver must read them in that order.
            obtain.writeInt(number);
            obtain.writeStringArray(strings);
            // Flag 1 makes the call one-way: no reply parcel is passed, and transact does not wait
            // for the remote side.
            this.a.transact(3, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
