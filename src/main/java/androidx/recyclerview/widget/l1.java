/*
 * Answers size and edge questions about child views for the l2 held in this.a. Each method reads a
 * view's position, measured size, margins and the Rect stored in its m2 layout params, or reads a
 * size from the l2, and returns one int. n and o use the Rect in this.c as scratch space for l2.N,
 * so that Rect holds the most recent result.
 */
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class l1 extends n1 {
    public l1(final l2 layoutManager) {
        super(layoutManager, null);
    }

    @Override
    public final int b(View view) {
        // The layout params are cast to m2, so a view whose params are of another type throws
        // ClassCastException; the margins come through MarginLayoutParams.
        final ViewGroup.MarginLayoutParams layoutParams = (m2) view.getLayoutParams();
        this.a.getClass();
        return l2.K(view) + (view.getRight() + layoutParams.rightMargin);
    }

    @Override
    public final int c(View view) {
        final ViewGroup.MarginLayoutParams layoutParams = (m2) view.getLayoutParams();
        this.a.getClass();
        final Rect insets = ((m2) view.getLayoutParams()).b;
        // Example: measured width 100, left and right margins 8 and 8, insets 4 and 4 gives 100 +
        // 16 + 8 = 124.
        return insets.left + insets.right + (view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin);
    }

    @Override
    public final int d(View view) {
        final ViewGroup.MarginLayoutParams layoutParams = (m2) view.getLayoutParams();
        this.a.getClass();
        final Rect insets = ((m2) view.getLayoutParams()).b;
        // Example: measured height 60, top and bottom margins 5 and 5, insets 2 and 2 gives 60 +
        // 10 + 4 = 74.
        return insets.top + insets.bottom + (view.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin);
    }

    @Override
    public final int e(View view) {
        final ViewGroup.MarginLayoutParams layoutParams = (m2) view.getLayoutParams();
        this.a.getClass();
        // Example: left 50, l2.D(view) 2 and left margin 8 gives 50 - 2 - 8 = 40.
        return view.getLeft() - l2.D(view) - layoutParams.leftMargin;
    }

    @Override
    public final int f() {
        return this.a.n_2;
    }

    @Override
    public final int g() {
        // Example: n_2 1080 and G() 16 gives 1064.
        return this.a.n_2 - this.a.G();
    }

    @Override
    public final int h() {
        return this.a.G();
    }

    @Override
    public final int i() {
        return this.a.l;
    }

    @Override
    public final int j() {
        return this.a.m;
    }

    @Override
    public final int k() {
        return this.a.F();
    }

    @Override
    public final int l() {
        // Subtracts both F() and G() from n_2, so with n_2 1080, F() 16 and G() 16 the result is
        // 1048.
        return this.a.n_2 - this.a.F() - this.a.G();
    }

    @Override
    public final int n(View view) {
        final l2 layoutManager = this.a;
        final Rect rect = this.c;
        // N writes into the shared rect this.c, so every n or o call overwrites the previous
        // call's values.
        layoutManager.N(view, rect);
        return rect.right;
    }

    @Override
    public final int o(View view) {
        final l2 layoutManager = this.a;
        final Rect rect = this.c;
        layoutManager.N(view, rect);
        return rect.left;
    }

    @Override
    public final void p(int value) {
        this.a.R(value);
    }
}
