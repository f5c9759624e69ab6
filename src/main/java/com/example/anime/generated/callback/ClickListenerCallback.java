package com.example.anime.generated.callback;

import android.view.View;

/**
 * A bound view's click listener; hands the click to the binding with this view's source id.
 */
public final class ClickListenerCallback implements View.OnClickListener {

    /**
     * One listener can serve several views of a binding, so the id says which view was clicked.
     */
    private final ClickCallback.Listener listener;
    private final int sourceId;

    public ClickListenerCallback(ClickCallback.Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg) {
        listener._internalCallbackOnClick(sourceId, callbackArg);
    }
}
