/*
 * HttpTask built from an OkHttp Response that has already been received: the body is read into
 * text at construction, and execute() runs the optional callback and then returns a future already
 * completed with that same Response.
 */
package com.google.android.api3.modules.http;

import com.google.android.thecore.HttpTask;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpCallResult extends HttpTask {

    public final Response response;

    public HttpCallResult(Response response) throws IOException {
        this.response = response;
        this.rawResponse = response;
        ResponseBody body = this.response.body();
        // string() consumes the body stream, so it is read only here; a null body leaves bodyText
        // null.
        this.bodyText = body != null ? body.string() : null;
    }

    @Override
    public final SettableFuture execute(Function1 callback) {
        if (callback != null)
            callback.invoke(this);
        SettableFuture future = SettableFuture.create();
        this.future = future;
        future.set(this.response);
        return future;
    }
}
