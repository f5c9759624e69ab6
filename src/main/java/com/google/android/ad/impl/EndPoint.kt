/*
 * Worker that returns each ApiResult unchanged and is built with the given payload and a fixed
 * string.
 */
package com.google.android.ad.impl

import com.google.android.api3.ApiPayload
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker

class EndPoint(identifier: ApiPayload) : Worker<ApiResult>(identifier, "liquid") {
    override fun process(param: ApiResult): ApiResult {
        return param
    }

}
