package com.example.anime.generated.callback;

import android.view.View;

/**
 * Data-binding callback holder of the purchase layout: the binding implements Listener and learns
 * which bound view was clicked from its source id.
 */
public final class ClickCallback {

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg);
    }

    /**
     * Private and never called, so the class only holds Listener.
     */
    private ClickCallback() {
    }
}
