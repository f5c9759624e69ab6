/*
 * Wraps an API result and reads its "supervisor" JSON field, treating a missing value as false.
 */
package com.example.android.uamp

import com.google.android.api3.ApiResult

class SupervisorResponse(res: ApiResult) : ApiResult(res) {
    @JvmField
    val isSupervisor = rawData.json.get("supervisor")?.asBoolean == true
}
