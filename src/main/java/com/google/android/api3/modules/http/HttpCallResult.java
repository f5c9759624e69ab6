package com.google.android.api3.modules.http;

import com.google.android.thecore.HttpTask;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import okhttp3.v1;
import okhttp3.y1;

/**
 * Wraps a finished response so it can be used where an HttpTask is expected.
 */
public final class HttpCallResult extends HttpTask {

    public final v1 response;

    public HttpCallResult(v1 response) throws IOException {
        this.response = response;
        this.rawResponse = response;
        y1 body = this.response.g;
        // The body text is read once here; a response with no body leaves bodyText null.
        this.bodyText = body != null ? body.b() : null;
    }

    @Override
    public final SettableFuture execute(Function1 callback) {
        // The callback runs before the future exists, so it must not rely on this.future.
        if (callback != null)
            callback.invoke(this);
        SettableFuture future = SettableFuture.create();
        this.future = future;
        // The future is already complete when it is returned.
        future.set(this.response);
        return future;
    }
}
