/*
 * Immutable pair of on-screen pixel coordinates, filled from View.getLocationOnScreen.
 */
package com.unity3d.mediation.utilities;

public final class ScreenLocation {
    public final int left;
    public final int top;

    public ScreenLocation(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
