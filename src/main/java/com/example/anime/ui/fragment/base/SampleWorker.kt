/*
 * Worker keyed by SampleId and command "CMD" whose results are wrapped into SampleResponse objects
 * by wrap.
 */
package com.example.anime.ui.fragment.base

import com.example.anime.common.SampleId
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker

class SampleWorker : Worker<SampleResponse>(SampleId, "CMD") {

    override fun wrap(result: ApiResult): ApiResult {
        return SampleResponse(result)
    }
}
