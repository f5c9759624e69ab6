/*
 * JavaScript interface object whose finish(String) method, callable from page script, forwards the
 * key to an optional Kotlin callback; with a null callback each call does nothing.
 */
package com.google.android.api3.modules.webview;

import android.webkit.JavascriptInterface;

import kotlin.jvm.functions.Function1;

public final class JsBridge {
    public final Function1 onFinish;

    public JsBridge(Function1 onFinish) {
        this.onFinish = onFinish;
    }

    @JavascriptInterface
    public final void finish(String key) {
        Function1 finishCallback = this.onFinish;
        if (finishCallback != null) {
            finishCallback.invoke(key);
        }
    }
}
