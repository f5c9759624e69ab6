/*
 * Abstract client contract: a timeout in milliseconds, building an ApiRequest from a
 * PendingResult, and turning a parsed JSON response into a Kotlin Pair.
 */
package com.google.android.api3;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiClient {

    public abstract long timeoutMs();

    public abstract ApiRequest createRequest(PendingResult r);

    public abstract kotlin.Pair parseResponse(ApiRequest requestToken, String url, JSONObject root, ApiResult result) throws ApiRetryException, JSONException;
}
