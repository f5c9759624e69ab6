/*
 * Dispatches one stored b.a owner and the b listener to a static handler on a chosen by kind.
 * Kinds 0 to 5 each map to their own method.
 */
package com.applovin.exoplayer2.a;

public final class n implements com.applovin.exoplayer2.l.p.a {
    public final int c;
    public final b.a d;

    public n(b.a owner, int kind) {
        this.c = kind;
        this.d = owner;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object listener) {
        int kind = this.c;
        b.a owner = this.d;
        switch (kind) {
            case 0:
                a.c0(owner, (b) listener);
                return;
            case 1:
                a.h(owner, (b) listener);
                return;
            case 2:
                a.r(owner, (b) listener);
                return;
            case 3:
                a.q(owner, (b) listener);
                return;
            case 4:
                a.Q(owner, (b) listener);
                return;
            case 5:
                a.m(owner, (b) listener);
                return;
            // Every kind outside 0 to 5, negative values included, lands here; for example, kind 6
            // and kind -1 both call a.J.
            default:
                a.J(owner, (b) listener);
                return;
        }
    }
}
