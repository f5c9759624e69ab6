/*
 * Concrete proxy that joins a's transact helper with the marker interface e under the
 * advertising-id service descriptor.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;

public final class c extends a implements e {
    public c(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
}
