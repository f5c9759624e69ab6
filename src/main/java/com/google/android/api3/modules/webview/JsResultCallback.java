/*
 * Adapts a WebView ValueCallback to an optional Kotlin Function1: each received value is cast to
 * String and passed on, and with a null callback it is dropped; a non-String value throws
 * ClassCastException.
 */
package com.google.android.api3.modules.webview;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

public final class JsResultCallback implements ValueCallback {

    public final Function1 callback;

    public JsResultCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String valueStr = (String) value;
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(valueStr);
        }
    }
}
