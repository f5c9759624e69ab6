/*
 * ResultReceiver that forwards each result code and bundle to a two-argument Kotlin function,
 * delivered through the Handler given to the constructor.
 */
package com.example.android.uamp;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import kotlin.jvm.functions.Function2;

public final class ResultCallbackReceiver extends ResultReceiver {
    public final Function2 callback;

    public ResultCallbackReceiver(Function2 callback, Handler handler) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // The int code is boxed here because Function2 takes untyped arguments.
        callback.invoke(resultCode, resultData);
    }
}
