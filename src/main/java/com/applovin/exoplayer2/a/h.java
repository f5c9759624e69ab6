/*
 * Deferred listener call for a load event carrying an event time, load event info and media load
 * data. invoke casts its argument to b and forwards the three stored values to one of three static
 * methods on a, chosen by eventType.
 */
package com.applovin.exoplayer2.a;

public final class h implements com.applovin.exoplayer2.l.p.a {

    public final int c;
    public final b.a d;
    public final com.applovin.exoplayer2.h.j e;
    public final com.applovin.exoplayer2.h.m f;

    public h(b.a eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData,
            int eventType) {
        this.c = eventType;
        this.d = eventTime;
        this.e = loadEventInfo;
        this.f = mediaLoadData;
    }

    @Override
    public final void invoke(Object object) {
        int eventType = this.c;
        com.applovin.exoplayer2.h.j loadEventInfo = this.e;
        b.a eventTime = this.d;
        com.applovin.exoplayer2.h.m mediaLoadData = this.f;
        switch (eventType) {
            case 0:
                a.s(eventTime, loadEventInfo, mediaLoadData, (b) object);
                return;
            case 1:
                a.K(eventTime, loadEventInfo, mediaLoadData, (b) object);
                return;
            // Any eventType other than 0 and 1 reaches a.M.
            default:
                a.M(eventTime, loadEventInfo, mediaLoadData, (b) object);
                return;
        }
    }

}
