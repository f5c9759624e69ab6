/*
 * Deferred listener call for an event that carries an event time and an Exception. invoke casts
 * its argument to b, so any other type throws ClassCastException. It then passes the stored values
 * to one of four static methods on a, chosen by eventType.
 */
package com.applovin.exoplayer2.a;

public final class c implements com.applovin.exoplayer2.l.p.a {

    public final int c;
    public final b.a d;
    public final Exception e;

    public c(b.a eventTime, Exception exception, int eventType) {
        this.c = eventType;
        this.d = eventTime;
        this.e = exception;
    }

    @Override
    public final void invoke(Object object) {
        int eventType = this.c;
        b.a eventTime = this.d;
        Exception exception = this.e;
        switch (eventType) {
            case 0:
                a.L(eventTime, exception, (b) object);
                return;
            case 1:
                a.p(eventTime, exception, (b) object);
                return;
            case 2:
                a.U(eventTime, exception, (b) object);
                return;
            // Any eventType other than 0, 1 or 2, including negative values, ends up at a.y.
            default:
                a.y(eventTime, exception, (b) object);
                return;
        }
    }

}
