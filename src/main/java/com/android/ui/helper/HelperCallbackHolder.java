package com.android.ui.helper;

import kotlin.jvm.functions.d;

public final class HelperCallbackHolder {
    public final d callback;

    public HelperCallbackHolder(d callback) {
        // Stores the callback as given; null is not rejected here.
        this.callback = callback;
    }
}
