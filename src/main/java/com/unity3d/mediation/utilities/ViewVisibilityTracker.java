/*
 * Keeps the latest position, size and visibility of one view, updated by a ViewStateListener on
 * each global layout. startTracking replaces any earlier listener, so only one is registered at a
 * time. stopTracking removes it and restores the defaults.
 */
package com.unity3d.mediation.utilities;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ViewVisibilityTracker {
    public final AtomicReference location;
    public ViewStateListener layoutListener;
    public final AtomicInteger widthPx = new AtomicInteger(0);
    public final AtomicInteger heightPx = new AtomicInteger(0);
    public final View view;
    public final AtomicReference visibility;

    public ViewVisibilityTracker(View view) {
        this.view = view;
        // Defaults before the first layout and after a stop are location (0,0), size 0 and state
        // GONE.
        this.location = new AtomicReference(new ScreenLocation(0, 0));
        this.visibility = new AtomicReference(VisibilityState.GONE);
    }

    public final void startTracking() {
        // Removing the old listener first keeps repeated calls from registering duplicates.
        if (this.layoutListener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        ViewStateListener newListener = new ViewStateListener(this);
        this.layoutListener = newListener;
        view.getViewTreeObserver().addOnGlobalLayoutListener(newListener);
    }

    public final void stopTracking() {
        // Does nothing when not tracking, so calling it twice is harmless.
        if (this.layoutListener != null) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.location.set(new ScreenLocation(0, 0));
            this.widthPx.set(0);
            this.heightPx.set(0);
            this.visibility.set(VisibilityState.GONE);
            this.layoutListener = null;
        }
    }
}
