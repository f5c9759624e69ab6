/*
 * Worker tagged "R_CONFIG" that wraps each ApiResult as a RemoteConfigResponse and reads single
 * string values from the pending result's data.
 */
package com.google.android.api3.rconfig

import com.google.android.api3.ApiPayload
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker
import com.google.android.play.core.appupdate.ItemFields

class RemoteConfigWorker constructor(identifier: ApiPayload) : Worker<RemoteConfigResponse>(identifier, "R_CONFIG") {
    override fun createResponse(result: ApiResult): ApiResult {
        return RemoteConfigResponse(result)
    }

    public fun getConfigValue(key: String): String? {
        // Gives null until a pending result with data exists, so callers must handle values read
        // before the request completes.
        val result = pendingResult?.result
        if (result != null) {
            val data = result.data
            if (data != null) {
                return ItemFields.string(data, key)
            }
        }
        return null
    }
}
