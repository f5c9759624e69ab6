/*
 * Uses the same dispatch as n, but each handler also receives the stored boolean. Kinds 0, 1 and 2
 * pick a.i, a.P and a.B.
 */
package com.applovin.exoplayer2.a;

public final class o implements com.applovin.exoplayer2.l.p.a {
    public final int c;
    public final boolean e;
    public final b.a d;

    public o(b.a owner, boolean enabled, int kind) {
        this.c = kind;
        this.d = owner;
        this.e = enabled;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object listener) {
        int kind = this.c;
        b.a owner = this.d;
        boolean enabled = this.e;
        switch (kind) {
            case 0:
                a.i(owner, enabled, (b) listener);
                return;
            case 1:
                a.P(owner, enabled, (b) listener);
                return;
            case 2:
                a.B(owner, enabled, (b) listener);
                return;
            // Any other kind, such as 3 or 7, goes to a.Z with the same owner and flag.
            default:
                a.Z(owner, enabled, (b) listener);
                return;
        }
    }
}
