/*
 * Forwards a stored owner and c.e value to the b listener through one of four static handlers on
 * a, chosen by kind.
 */
package com.applovin.exoplayer2.a;

public final class p implements com.applovin.exoplayer2.l.p.a {
    public final int c;
    public final b.a d;
    public final com.applovin.exoplayer2.c.e e;

    public p(b.a owner, int kind, com.applovin.exoplayer2.c.e config) {
        this.c = kind;
        this.d = owner;
        this.e = config;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.c;
        b.a owner = this.d;
        com.applovin.exoplayer2.c.e config = this.e;
        switch (kind) {
            case 0:
                a.H(owner, config, (b) listener);
                return;
            case 1:
                a.S(owner, config, (b) listener);
                return;
            case 2:
                a.t(owner, config, (b) listener);
                return;
            // Kinds other than 0, 1 and 2 all reach a.j0. The branch has no return and simply
            // falls off the end of the switch.
            default:
                a.j0(owner, config, (b) listener);
        }
    }
}
