/*
 * Supplies an xa1 that pairs a signal object with pg0.a. It always reads the object from this.a
 * and the one from this.b; when the ur.D7 flag read through zzba.zzc() is true, the second
 * replaces the first.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzba;

public final class l11 implements a34 {
    public final n34 a;
    public final n34 b;
    
    public l11(n34 primaryProvider, n34 secondaryProvider, n34 secondaryProvider2) {
        this.a = primaryProvider;
        this.b = secondaryProvider2;
    }
    
    @Override
    public final Object zzb() {
        Object concreteSignal = (co1) this.a.zzb();
        final og0 adFormat = pg0.a;
        com.google.android.play.core.appupdate.d.L(adFormat);
        final zx1 signalObject = (zx1) this.b.zzb();
        if (((Boolean) zzba.zzc().a(ur.D7)).booleanValue()) {
            concreteSignal = signalObject;
        }
        return new xa1(concreteSignal, adFormat);
    }
}
