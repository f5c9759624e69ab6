/*
 * Deferred listener call for an event carrying an event time, a name and two longs. invoke casts
 * its argument to b and passes the four stored values to a.I when eventType is 0, and to a.u
 * otherwise.
 */
package com.applovin.exoplayer2.a;

public final class e implements com.applovin.exoplayer2.l.p.a {

    public final int c;
    public final b.a d;
    public final String e;
    public final long f;
    public final long g;

    public e(b.a eventTime, String eventName, long durationMs, long positionMs, int eventType) {
        this.c = eventType;
        this.d = eventTime;
        this.e = eventName;
        this.f = durationMs;
        this.g = positionMs;
    }

    @Override
    public final void invoke(Object object) {
        switch (c) {
            case 0:
                a.I(d, e, f, g, (b) object);
                return;
            default:
                a.u(d, e, f, g, (b) object);
                return;
        }
    }

}
