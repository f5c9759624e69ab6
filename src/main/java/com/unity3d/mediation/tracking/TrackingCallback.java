package com.unity3d.mediation.tracking;

import okhttp3.Response;

/**
 * A callback to be invoked on a response/failure during HTTP request.
 */
public interface TrackingCallback {
	/**
	 * Implementations receive an open response and decide whether to close it.
	 */
	void onSuccess(Response response);
	void onError(Exception exception);
}
