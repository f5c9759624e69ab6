/*
 * Carries an owner, an int and a long to one of two static handlers on a. Which handler runs is
 * fixed by the constructor used, not passed in.
 */
package com.applovin.exoplayer2.a;

public final class u implements com.applovin.exoplayer2.l.p.a {
    public final int c;
    public final b.a d;
    public final int e;
    public final long f;

    /**
     * Sets kind 1, which calls a.V. The (owner, long, int) overload below sets kind 0, which calls
     * a.D. A call passing two int values matches both constructors, so it is ambiguous and does
     * not compile.
     */
    public u(b.a owner, int index, long timestamp) {
        this.c = 1;
        this.d = owner;
        this.e = index;
        this.f = timestamp;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object listener) {
        int kind = this.c;
        long timestamp = this.f;
        b.a owner = this.d;
        int index = this.e;
        switch (kind) {
            case 0:
                a.D(owner, index, timestamp, (b) listener);
                return;
            default:
                a.V(owner, index, timestamp, (b) listener);
                return;
        }
    }

    public u(b.a owner, long timestamp, int index) {
        this.c = 0;
        this.d = owner;
        this.f = timestamp;
        this.e = index;
    }
}
