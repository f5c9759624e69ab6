/*
 * On each global layout pass, copies the tracked view's screen position, measured size and
 * visibility into the tracker's atomic fields, so other threads can read them. When the view is
 * detached, it sets the location to null, the size to zero and the state to GONE.
 */
package com.unity3d.mediation.utilities;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ViewStateListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewVisibilityTracker tracker;

    public ViewStateListener(ViewVisibilityTracker viewVisibilityTracker) {
        this.tracker = viewVisibilityTracker;
    }

    public final void onGlobalLayout() {
        VisibilityState state;
        ViewVisibilityTracker viewVisibilityTracker = this.tracker;
        View view = viewVisibilityTracker.view;
        boolean isAttachedToWindow = view.isAttachedToWindow();
        AtomicReference visibilityRef = viewVisibilityTracker.visibility;
        AtomicInteger height = viewVisibilityTracker.heightPx;
        AtomicInteger width = viewVisibilityTracker.widthPx;
        AtomicReference location = viewVisibilityTracker.location;
        if (isAttachedToWindow) {
            int[] screenPosition = new int[2];
            // Index 0 holds x and index 1 holds y; for example, {120, 640} becomes left 120, top
            // 640.
            view.getLocationOnScreen(screenPosition);
            location.set(new ScreenLocation(screenPosition[0], screenPosition[1]));
            width.set(view.getMeasuredWidth());
            height.set(view.getMeasuredHeight());
            int visibility = view.getVisibility();
            if (visibility == View.VISIBLE) {
                state = VisibilityState.VISIBLE;
            } else if (visibility != View.INVISIBLE) {
                state = VisibilityState.GONE;
            } else {
                state = VisibilityState.INVISIBLE;
            }
        } else {
            // This is null, unlike the (0,0) the tracker sets when stopped, so readers must handle
            // a null location.
            location.set(null);
            width.set(0);
            height.set(0);
            state = VisibilityState.GONE;
        }
        // Each field is set on its own, so a reader on another thread can see a mix of old and new
        // values from one pass.
        visibilityRef.set(state);
    }
}
