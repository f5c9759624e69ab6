/*
 * Gives an ApiResult its own remote-config type while adding no state or behaviour.
 */
package com.google.android.api3.rconfig

import com.google.android.api3.ApiResult

class RemoteConfigResponse(res: ApiResult) : ApiResult(res) {
}
