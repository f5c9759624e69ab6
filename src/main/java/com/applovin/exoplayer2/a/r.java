package com.applovin.exoplayer2.a;

public final class r implements com.applovin.exoplayer2.l.p.a {
    public final int c;
    public final b.a d;
    public final int e;

    public r(b.a owner, int index, int kind) {
        this.c = kind;
        this.d = owner;
        this.e = index;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.c;
        b.a owner = this.d;
        int index = this.e;
        switch (kind) {
            case 0:
                a.n(owner, index, (b) listener);
                return;
            case 1:
                a.T(owner, index, (b) listener);
                return;
            case 2:
                a.x(owner, index, (b) listener);
                return;
            case 3:
                a.a0(owner, index, (b) listener);
                return;
            default:
                a.Y(owner, index, (b) listener);
        }
    }
}
