/*
 * Wraps a v1 and forwards zza, zzh and a(long) to the stored delegate unchanged; subclasses may
 * override zza and a, but not the final zzh.
 */
package com.google.android.gms.internal.ads;

public class l1 implements v1 {
    public final v1 a;
    
    public l1(v1 delegate) {
        this.a = delegate;
    }
    
    @Override
    public long zza() {
        return this.a.zza();
    }
    
    @Override
    public final boolean zzh() {
        return this.a.zzh();
    }
    
    @Override
    public t1 a(long value) {
        return this.a.a(value);
    }
}
