/*
 * Deferred listener call for an event carrying an event time, a format and a decoder reuse
 * evaluation. invoke casts its argument to b and passes the values to a.l when eventType is 0, and
 * to a.G otherwise.
 */
package com.applovin.exoplayer2.a;

public final class i implements com.applovin.exoplayer2.l.p.a {

    public final int c;
    public final b.a d;
    public final com.applovin.exoplayer2.v e;
    public final com.applovin.exoplayer2.c.h f;

    public i(b.a eventTime, com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h decoderReuseEvaluation,
            int eventType) {
        this.c = eventType;
        this.d = eventTime;
        this.e = format;
        this.f = decoderReuseEvaluation;
    }

    @Override
    public final void invoke(Object object) {
        int eventType = this.c;
        com.applovin.exoplayer2.v format = this.e;
        b.a eventTime = this.d;
        com.applovin.exoplayer2.c.h decoderReuseEvaluation = this.f;

        switch (eventType) {
            case 0:
                a.l(eventTime, format, decoderReuseEvaluation, (b) object);
                return;
            default:
                a.G(eventTime, format, decoderReuseEvaluation, (b) object);
                return;
        }
    }

}
