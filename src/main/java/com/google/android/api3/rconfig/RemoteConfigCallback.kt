/*
 * Bridges ResponseCallback to a Kotlin lambda: success passes the response as
 * RemoteConfigResponse, while failure passes null and drops the exception.
 */
package com.google.android.api3.rconfig

import com.google.android.api3.PendingResult
import com.google.android.api3.ResponseCallback

class RemoteConfigCallback(val callback: (RemoteConfigResponse?) -> Unit) : ResponseCallback {
    override fun onSuccess(sender: PendingResult, response: Any) {
        response as RemoteConfigResponse
        callback.invoke(response)
    }

    override fun onFailure(sender: PendingResult, exception: Exception) {
        callback.invoke(null)
    }
}
