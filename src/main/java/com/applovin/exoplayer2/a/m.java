/*
 * Bundles a kind code, three objects, an IOException and a boolean as an event callback for one of
 * two listener types. Kind 0 forwards every field to a.C for a b listener. Any other kind copies
 * field a of the x held in h into an analytics listener of type y.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.y;
import com.google.android.exoplayer2.source.x;

import java.io.IOException;

public final class m implements com.applovin.exoplayer2.l.p.a, com.google.android.exoplayer2.util.v {
    public final int c;
    public final Object f;
    public final Object g;
    public final Object h;
    public final IOException d;
    public final boolean e;

    public m(
            Object owner, Object request, Object source, IOException error, boolean canceled, int kind) {
        this.c = kind;
        this.f = owner;
        this.g = request;
        this.h = source;
        this.d = error;
        this.e = canceled;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.c;
        Object source = this.h;
        switch (kind) {
            case 0:
                a.C(
                        (b.a) this.f,
                        (com.applovin.exoplayer2.h.j) this.g,
                        (com.applovin.exoplayer2.h.m) source,
                        this.d,
                        this.e,
                        (b) listener);
                return;
            // The listener must really be a y, or the second cast throws ClassCastException.
            // getClass throws on a null listener before the write.
            default:
                x sourceInfo = (x) source;
                y target = (y) (com.google.android.exoplayer2.analytics.d) listener;
                target.getClass();
                target.v_2 = sourceInfo.a;
        }
    }
}
