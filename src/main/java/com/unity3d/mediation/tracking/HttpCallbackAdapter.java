/*
 * Bridges OkHttp's Callback to TrackingCallback: a transport failure becomes onError with the
 * IOException, and any response received, whatever its status code, becomes onSuccess.
 */
package com.unity3d.mediation.tracking;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Converts ${@link TrackingCallback} functions onSuccess and onError to ${@link okhttp3.Callback} onResponse and onFailure.
 */
public final class HttpCallbackAdapter implements Callback {
    public final TrackingCallback callback;

    public HttpCallbackAdapter(HttpTrackingService client, TrackingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The response passes to the callback, which has to close it.
        callback.onSuccess(response);
    }
}
