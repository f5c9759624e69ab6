/*
 * Connection-failure callback that reports each failure to the tg0 through zzd as a
 * RuntimeException with a fixed message, without inspecting the failure object.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements com.google.android.gms.common.internal.c {
    public final tg0 a;
    
    public o00(final p00 connectionManager, final tg0 errorSink) {
        this.a = errorSink;
    }
    
    @Override
    public final void B(final com.google.android.gms.common.b failure) {
        this.a.zzd(new RuntimeException("Connection failed."));
    }
}
