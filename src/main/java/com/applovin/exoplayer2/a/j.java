/*
 * Serves two listener roles through one invoke. For eventType 0 it forwards an event time, an int
 * and two an.e positions to a.f0. For any other eventType it treats its argument as a y and writes
 * the stored int into that object's fields instead.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.google.android.exoplayer2.analytics.y;

public final class j implements com.applovin.exoplayer2.l.p.a, com.google.android.exoplayer2.util.v {

    public final int c;
    public final Object e;
    public final int d;
    public final Object f;
    public final Object g;

    public j(Object target, int value, Object oldPosition, Object newPosition, int eventType) {
        this.c = eventType;
        this.e = target;
        this.d = value;
        this.f = oldPosition;
        this.g = newPosition;
    }

    @Override
    public final void invoke(Object object) {
        int eventType = this.c;
        int value = this.d;
        switch (eventType) {
            case 0:
                // e, f and g are typed Object so one holder can serve both roles. In this branch
                // they must be a b.a and two an.e values, or the casts throw ClassCastException.
                a.f0((b.a) e, value, (an.e) f, (an.e) g, (b) object);
                return;
            default: {
                y listener = (y) object;
                // u_2 is only ever set here, never cleared, so once a value of 1 is seen it stays
                // true while k keeps taking later values.
                if (value == 1) {
                    listener.u_2 = true;
                }
                listener.k = value;
                return;
            }
        }
    }

}
