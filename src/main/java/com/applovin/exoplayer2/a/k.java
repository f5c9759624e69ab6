/*
 * Implements three callback interfaces over one set of generic fields. d() treats e as a
 * jobscheduling uploader and f as a g0 context, calls uploader.d.a with an attempt number one
 * above d, and returns null. invoke branches on eventType: 0 forwards to a.e0, 2 calls F and then
 * o with the value and two l3 positions on a k3 listener, and any other value does nothing beyond
 * dereferencing its argument.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab;
import com.google.android.datatransport.runtime.g0;
import com.google.android.exoplayer2.k3;
import com.google.android.exoplayer2.l3;
import com.google.android.exoplayer2.w0;

public final class k implements com.applovin.exoplayer2.l.p.a,
        com.google.android.datatransport.runtime.synchronization.b, com.google.android.exoplayer2.util.v {

    public final int c;
    public final int d;
    public final Object e;
    public final Object f;

    /**
     * Fixes eventType at 2, so invoke always takes the k3 branch for objects built with this
     * constructor.
     */
    public k(int value, l3 oldPosition, l3 newPosition) {
        this.c = 2;
        this.d = value;
        this.e = oldPosition;
        this.f = newPosition;
    }

    @Override
    public final Object d() {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.n uploader =
                (com.google.android.datatransport.runtime.scheduling.jobscheduling.n) this.e;
        g0 context = (g0) this.f;
        // The count is passed one higher than stored; for example, d of 2 passes attempt 3.
        int attempt = this.d + 1;
        uploader.d.a(context, attempt);
        return null;
    }

    @Override
    public final void invoke(Object object) {
        int eventType = this.c;
        int value = this.d;
        Object second = this.f;
        Object first = this.e;
        switch (eventType) {
            case 0:
                a.e0((b.a) first, (ab) second, value, (b) object);
                return;
            case 2: {
                l3 oldPosition = (l3) first;
                l3 newPosition = (l3) second;
                k3 listener = (k3) object;
                int ignored = w0.i0_2;
                listener.F();
                listener.o(value, oldPosition, newPosition);
                return;
            }
            default: {
                ((com.google.android.exoplayer2.analytics.d) object).getClass();
                return;
            }
        }
    }

    /**
     * General constructor: nothing checks that first and second match the casts that the branch
     * chosen by eventType will later make.
     */
    public k(Object first, Object second, int value, int eventType) {
        this.c = eventType;
        this.e = first;
        this.f = second;
        this.d = value;
    }

}
