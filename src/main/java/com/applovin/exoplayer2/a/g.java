/*
 * Deferred listener call for an event carrying an event time, an int and two longs. invoke casts
 * its argument to b and passes them to a.E when eventType is 0, and to a.b0 otherwise.
 */
package com.applovin.exoplayer2.a;

public final class g implements com.applovin.exoplayer2.l.p.a {

    public final int c;
    public final b.a d;
    public final int e;
    public final long f;
    public final long g;

    public g(b.a eventTime, int windowIndex, long positionMs, long durationMs, int eventType) {
        this.c = eventType;
        this.d = eventTime;
        this.e = windowIndex;
        this.f = positionMs;
        this.g = durationMs;
    }

    @Override
    public final void invoke(Object object) {
        switch (c) {
            case 0:
                a.E(d, e, f, g, (b) object);
                return;
            default:
                a.b0(d, e, f, g, (b) object);
                return;
        }
    }

}
