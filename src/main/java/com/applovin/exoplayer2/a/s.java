/*
 * Passes a stored owner and string to the b listener through a.c when kind is 0, and through a.F
 * for every other kind.
 */
package com.applovin.exoplayer2.a;

public final class s implements com.applovin.exoplayer2.l.p.a {
    public final int c;
    public final b.a d;
    public final String e;

    public s(b.a owner, String name, int kind) {
        this.c = kind;
        this.d = owner;
        this.e = name;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.c;
        b.a owner = this.d;
        String name = this.e;
        switch (kind) {
            case 0:
                a.c(owner, name, (b) listener);
                return;
            default:
                a.F(owner, name, (b) listener);
        }
    }
}
