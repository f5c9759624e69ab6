/*
 * Deferred listener call for an event carrying an event time, a boolean and an int. invoke casts
 * its argument to b and calls a.X when eventType is 0, and a.d for any other value.
 */
package com.applovin.exoplayer2.a;

public final class f implements com.applovin.exoplayer2.l.p.a {

    public final int c;
    public final b.a d;
    public final boolean e;
    public final int f;

    /**
     * eventType comes last as an argument but is stored in c, and it alone decides the target when
     * invoke runs.
     */
    public f(b.a eventTime, boolean enabled, int reason, int eventType) {
        this.c = eventType;
        this.d = eventTime;
        this.e = enabled;
        this.f = reason;
    }

    @Override
    public final void invoke(Object object) {
        int eventType = this.c;
        boolean enabled = this.e;
        b.a eventTime = this.d;
        int reason = this.f;
        switch (eventType) {
            case 0:
                a.X(eventTime, enabled, reason, (b) object);
                return;
            default:
                a.d(eventTime, enabled, reason, (b) object);
                return;
        }
    }

}
