/*
 * Links a ViewVisibilityTracker to a view's window attachment: tracking starts when the view is
 * attached and stops when it is detached. The params argument is accepted but not stored.
 */
package com.unity3d.mediation;

import android.view.View;

import com.unity3d.mediation.utilities.ViewVisibilityTracker;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final ViewVisibilityTracker listener;

    public AttachStateListener(final BannerShowParams params,
            final ViewVisibilityTracker listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        listener.startTracking();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        listener.stopTracking();
    }
}
