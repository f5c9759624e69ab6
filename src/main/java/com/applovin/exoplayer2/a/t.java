/*
 * Serves both as an event callback and as an insets listener, and reuses f for whichever role
 * applies. f is a b.a owner when invoke runs kind 0, and margin layout params when e is called.
 */
package com.applovin.exoplayer2.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.d3;
import androidx.core.view.g0;

public final class t implements com.applovin.exoplayer2.l.p.a, com.google.android.exoplayer2.util.v, g0 {
    public final int c;
    public final Object f;
    public final int d;
    public final int e;

    public t(int startInset, int endInset, int kind, Object params) {
        this.c = kind;
        this.f = params;
        this.d = startInset;
        this.e = endInset;
    }

    /**
     * Adds the stored offsets to two values read from the insets; for example, c() of 24 with d of
     * 16 gives a leftMargin of 40. It returns the insets object it received, and f must be a
     * MarginLayoutParams or the cast fails.
     */
    @Override // androidx.core.view.g0
    public final d3 e(View view, d3 windowInsets) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.f;
        int i = com.google.android.material.search.n.A;
        params.leftMargin = windowInsets.c() + this.d;
        params.rightMargin = windowInsets.d() + this.e;
        return windowInsets;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.c) {
            case 0:
                b.a owner = (b.a) this.f;
                b eventListener = (b) listener;
                a.z(owner, this.d, this.e, eventListener);
                return;
            default:
                ((com.google.android.exoplayer2.analytics.d) listener)
                        .getClass();
        }
    }
}
